/*
 * Provides the tuple-protocol PingResult codec to Thrift's scheme lookup, through a constructor
 * visible only within the package.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Hands out a new tuple codec on each call and holds no state.
 */
final class PingResultTupleSchemeFactory implements SchemeFactory {

    @Override
    public final IScheme getScheme() {
        return new PingResultTupleScheme();
    }

    PingResultTupleSchemeFactory() {
    }

}
