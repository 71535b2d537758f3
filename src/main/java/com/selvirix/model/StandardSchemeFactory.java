package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Supplies the standard scheme for SearchResult, creating a new one on each call.
 */
final class StandardSchemeFactory implements SchemeFactory {

  private StandardSchemeFactory() {
  }

  StandardSchemeFactory(byte marker) {
    this();
  }

  @Override
  public final IScheme getScheme() {
    return new QueryResponseScheme((byte) 0);
  }
}
