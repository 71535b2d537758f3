/*
 * Package-private factory that pairs SearchResult with its tuple codec, the compact-encoding
 * counterpart of the standard-scheme factory.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class SearchResultTupleSchemeFactory implements SchemeFactory {
  SearchResultTupleSchemeFactory() {
  }

  /**
   * Returns a new scheme per call; the scheme keeps no state.
   */
  public final IScheme getScheme() {
    return  new SearchResultTupleScheme();
  }
}
