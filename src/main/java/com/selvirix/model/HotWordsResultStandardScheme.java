/*
 * Decodes and encodes a HotWordsResult over field-tagged protocols. read walks fields until the
 * stop marker, fills the success map from field 0 and skips everything else. write emits field 0
 * only when the map is non-null. Both methods call HotWordsResult.validate: read after the struct
 * end, write before any output. read also calls afterSuccessRead once a map has been filled, and
 * all results land on the struct passed in.
 */
package com.selvirix.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Reads and writes the result in Thrift's field-tagged standard encoding: one STRING-to-I32 map
 * under field id 0.
 */
final class HotWordsResultStandardScheme extends StandardScheme {

    @Override
	public final void read(TProtocol iprot, TBase struct) throws TException {
	// The cast throws ClassCastException for any other struct type, so only a HotWordsResult may
	// be passed.
	HotWordsResult msg = (HotWordsResult)struct;
	iprot.readStructBegin();
	while (true) {
	    TField schemeField = iprot.readFieldBegin();
	    // A STOP field ends the struct. Reading further would consume bytes that belong to
	    // whatever follows.
	    if (schemeField.type == TType.STOP)
		break;
	    switch (schemeField.id) {
	        case 0:
		    // A field with id 0 but a different type is skipped rather than misread.
		    if (schemeField.type == TType.MAP) {
		        // The announced count drives both the capacity and the loop bound; if a negative
		        // count gets through, the HashMap constructor throws IllegalArgumentException.
		        TMap map = iprot.readMapBegin();
		        // Capacity is twice the announced count. A 10-entry map starts with room for 20,
		        // so it does not rehash while filling.
		        msg.success = new HashMap(2 * map.size);
			    for (int i = 0; i < map.size; i++) {
				    String key;
				    int value;
				    // Key then value per entry, the same order write uses; a repeated key keeps
				    // the later value because put overwrites.
				    key = iprot.readString();
				    value = iprot.readI32();
				    msg.success.put(key, value);
                }
			    iprot.readMapEnd();
			    HotWordsResult.afterSuccessRead();
		    } else {
			    TProtocolUtil.skip(iprot, schemeField.type);
		    }
		    break;
		default:
		    TProtocolUtil.skip(iprot, schemeField.type);
		    break;
	    }
	    // readFieldEnd runs after every field, whether handled or skipped, so begin and end calls
	    // stay paired.
	    iprot.readFieldEnd();
	}
	iprot.readStructEnd();
	HotWordsResult.validate();
    }

    @Override
	public final void write(TProtocol oprot, TBase struct) throws TException{
	HotWordsResult msg = (HotWordsResult)struct;
	HotWordsResult.validate();
	oprot.writeStructBegin(HotWordsResult.STRUCT_DESC);
	// A null map writes no field at all, only the STOP marker.
	if (msg.success != null) {
	    oprot.writeFieldBegin(HotWordsResult.SUCCESS_FIELD_DESC);
	    oprot.writeMapBegin(new TMap(TType.STRING, TType.I32, msg.success.size()));
	    Iterator iterator = msg.success.entrySet().iterator();
	    while (iterator.hasNext()) {
		Map.Entry entry = (Map.Entry)iterator.next();
		oprot.writeString((String)entry.getKey());
		// Unboxing a null value throws NullPointerException midway, after the header and earlier
		// pairs are already written.
		oprot.writeI32((Integer)entry.getValue());
	    }
	    oprot.writeMapEnd();
	    oprot.writeFieldEnd();
	}
	oprot.writeFieldStop();
	oprot.writeStructEnd();
    }

    HotWordsResultStandardScheme() {
    }

}
