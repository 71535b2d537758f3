/*
 * Supplies the tuple-protocol PushArticleResult codec when Thrift looks up a scheme by class; only
 * code in this package can construct the factory.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Hands out a new tuple codec for PushArticleResult on each call and holds no state.
 */
final class PushArticleResultTupleSchemeFactory implements SchemeFactory {

    @Override
    public final IScheme getScheme() {
        return new PushArticleResultTupleScheme();
    }

    PushArticleResultTupleSchemeFactory() {
    }

}
