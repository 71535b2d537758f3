/*
 * Defines the lone field of a Thrift result struct, SUCCESS, named "success" with wire id 0. It
 * also provides a lookup from numeric id to constant and a name-to-constant map built when the
 * enum class loads.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum MapResultField implements TFieldIdEnum {
    SUCCESS("success");

    private static final Map byName = new HashMap();
    private final short thriftId;
    private final String fieldName;

    public static MapResultField findByThriftId(int fieldId) {
	MapResultField fields = null;
	switch(fieldId) {
	case 0:
	    fields = SUCCESS;
	    break;
	}
	return fields;
    }

    private MapResultField(String fieldName) {
		// Every constant gets id 0 here, which matches findByThriftId, where 0 is the only id that
		// resolves; any other id returns null.
		thriftId = (short) 0;
		this.fieldName = fieldName;
    }

    @Override
    public final short getThriftFieldId() {
	return thriftId;
    }

    @Override
    public final String getFieldName() {
	return fieldName;
    }

    static {
	Iterator iterator = EnumSet.allOf(MapResultField.class).iterator();
	while (iterator.hasNext()) {
	    MapResultField mr = (MapResultField)iterator.next();
	    byName.put(mr.getFieldName(), mr);
	}
    }
}
