package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Returns a new tuple scheme instance on every call.
 */
final class MapResultTupleSchemeFactory implements SchemeFactory {

    @Override
	public final IScheme getScheme() {
	return new MapResultTupleScheme((byte) 0);
    }

    private MapResultTupleSchemeFactory() {
    }

    MapResultTupleSchemeFactory(byte b) {
        this();
    }

}
