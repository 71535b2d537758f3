/*
 * Supplies a fresh FindArgsTupleScheme on each call; FindArgs registers it under TupleScheme.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class FindArgsTupleSchemeFactory implements SchemeFactory {
  FindArgsTupleSchemeFactory() {
  }

  public final IScheme getScheme() {
    return new FindArgsTupleScheme();
  }
}
