/*
 * Lets Thrift's scheme lookup obtain the field-tagged PingResult codec; construction stays inside
 * the package.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Hands out a new standard codec on each call and holds no state.
 */
final class PingResultStandardSchemeFactory implements SchemeFactory {

    public final IScheme getScheme() {
        return new PingResultStandardScheme();
    }

    PingResultStandardSchemeFactory() {
    }

}
