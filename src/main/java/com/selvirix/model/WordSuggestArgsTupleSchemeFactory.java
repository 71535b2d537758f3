/*
 * Factory that WordSuggestArgs registers under TupleScheme; read and write pick it when the
 * protocol reports the tuple scheme.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Returns a new tuple scheme instance on every call.
 */
final class WordSuggestArgsTupleSchemeFactory implements SchemeFactory {

    @Override
	public final IScheme getScheme() {
	return new WordSuggestArgsTupleScheme();
    }

    WordSuggestArgsTupleSchemeFactory() {
    }

}
