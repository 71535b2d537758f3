/*
 * Returns a new QueryTupleScheme on each getScheme call; the scheme holds no fields.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class QueryTupleSchemeFactory implements SchemeFactory {
  QueryTupleSchemeFactory() {}

  @Override
  public final IScheme getScheme() {
    return new QueryTupleScheme();
  }
}
