package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class QueryStandardSchemeFactory implements SchemeFactory {
  private QueryStandardSchemeFactory() {}

  // The argument is unused; it only sets this constructor apart from the private one.
  QueryStandardSchemeFactory(byte b) {
    this();
  }

  @Override
  public final IScheme getScheme() {
    // Each call builds a new scheme; the scheme keeps no fields of its own.
    return new QueryStandardScheme((byte) 0);
  }

}
