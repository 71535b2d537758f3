/*
 * Identifies the two fields of the ping arguments struct, NUM1 with wire id 1 and NUM2 with id 2,
 * and resolves wire ids back to these constants.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum PingArgsField implements TFieldIdEnum{

	NUM1((short) 1, "num1"), NUM2((short) 2, "num2");

	private static final Map byName = new HashMap();
	private final short thriftId;
	private final String fieldName;

	public static PingArgsField findByThriftId(int fieldId) {
		PingArgsField fields = null;
		// Only ids 1 and 2 resolve; any other id, 0 included, returns null.
		switch (fieldId) {
		case 1:
			fields = NUM1;
			break;
		case 2:
			fields = NUM2;
			break;
		}
		return fields;
	}

	private PingArgsField(short thriftId, String fieldName) {
		this.thriftId = thriftId;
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
		// Fills byName once at class load, keyed by field name; for example, "num2" maps to NUM2.
		Iterator iterator = EnumSet.allOf(PingArgsField.class).iterator();
		while (iterator.hasNext()) {
			PingArgsField pa = (PingArgsField) iterator.next();
			byName.put(pa.getFieldName(), pa);
		}

	}
}
