/*
 * Lets Thrift's scheme lookup obtain the field-tagged codec for HotWordsResult; the
 * package-private constructor keeps creation within this package.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Returns a new standard scheme instance on every call.
 */
final class HotWordsResultStandardSchemeFactory implements SchemeFactory {

    @Override
	public final IScheme getScheme() {
	return new HotWordsResultStandardScheme();
    }

    HotWordsResultStandardSchemeFactory() {
    }

}
