package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Supplies the standard scheme for SearchResult, creating a new one on each call.
 */
final class SearchResultStandardSchemeFactory implements SchemeFactory {

  private SearchResultStandardSchemeFactory() {
  }

  SearchResultStandardSchemeFactory(byte marker) {
    this();
  }

  @Override
  public final IScheme getScheme() {
    return new SearchResultStandardScheme((byte) 0);
  }
}
