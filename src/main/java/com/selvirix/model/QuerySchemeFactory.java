package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class QuerySchemeFactory implements SchemeFactory {
  private QuerySchemeFactory() {}

  // The argument is unused; it only sets this constructor apart from the private one.
  QuerySchemeFactory(byte b) {
    this();
  }

  @Override
  public final IScheme getScheme() {
    // Each call builds a new scheme; the scheme keeps no fields of its own.
    return new QueryStandardScheme((byte) 0);
  }

}
