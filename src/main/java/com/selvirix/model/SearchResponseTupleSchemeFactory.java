package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class SearchResponseTupleSchemeFactory implements SchemeFactory {
  private SearchResponseTupleSchemeFactory() {
  }

  SearchResponseTupleSchemeFactory(byte unused) {
    this();
  }

  /**
   * Returns a new scheme per call; the scheme keeps no state.
   */
  public final IScheme getScheme() {
    return  new SearchResponseTupleScheme((byte) 0);
  }
}
