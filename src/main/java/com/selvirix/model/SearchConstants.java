/*
 * Public final class that declares no constants or other members.
 */
package com.selvirix.model;

public final class SearchConstants {

}
