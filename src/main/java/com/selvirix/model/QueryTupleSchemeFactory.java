package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class QueryTupleSchemeFactory implements SchemeFactory {
  private QueryTupleSchemeFactory() {}

  // The argument is unused; it only sets this constructor apart from the private one.
  QueryTupleSchemeFactory(byte b) {
    this();
  }

  @Override
  public final IScheme getScheme() {
    // Each call builds a new scheme; the scheme keeps no fields of its own.
    return new QueryTupleScheme((byte) 0);
  }
}
