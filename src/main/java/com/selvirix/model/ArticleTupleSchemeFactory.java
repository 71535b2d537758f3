/*
 * Returns a new ArticleTupleScheme on each getScheme call, so callers never share one instance.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class ArticleTupleSchemeFactory implements SchemeFactory {

    ArticleTupleSchemeFactory() {
    }

    @Override
    public final IScheme getScheme() {
      return new ArticleTupleScheme();
    }
  }
