/*
 * Supplies a fresh FindArgsStandardScheme on each call; FindArgs registers it under
 * StandardScheme.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class FindArgsStandardSchemeFactory implements SchemeFactory {
  FindArgsStandardSchemeFactory() {
  }

  public final IScheme getScheme() {
    return new FindArgsStandardScheme();
  }
}
