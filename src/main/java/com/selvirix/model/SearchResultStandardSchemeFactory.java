/*
 * Factory side of the SearchResult standard codec; package-private, stateless and built without
 * arguments, so any class in the package can hold one as long as it needs.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Supplies the standard scheme for SearchResult, creating a new one on each call.
 */
final class SearchResultStandardSchemeFactory implements SchemeFactory {

  SearchResultStandardSchemeFactory() {
  }

  @Override
  public final IScheme getScheme() {
    return new SearchResultStandardScheme();
  }
}
