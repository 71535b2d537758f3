/*
 * Supplies QueryStandardScheme instances to Thrift's scheme lookup by class; the package-private
 * constructor limits creation to this package.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class QueryStandardSchemeFactory implements SchemeFactory {
  QueryStandardSchemeFactory() {}

  @Override
  public final IScheme getScheme() {
    // Each call builds a new scheme; the scheme keeps no fields of its own.
    return new QueryStandardScheme();
  }

}
