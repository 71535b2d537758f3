/*
 * Hands out a fresh ArticleStandardScheme on every getScheme call, so no scheme state is shared.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class ArticleStandardSchemeFactory implements SchemeFactory {

    ArticleStandardSchemeFactory() {
    }

    @Override
    public final IScheme getScheme() {
      return new ArticleStandardScheme();
    }
  }
