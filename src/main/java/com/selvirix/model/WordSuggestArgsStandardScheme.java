/*
 * Decoding loops over tagged fields until STOP and matches each one by id and expected type;
 * encoding writes input when it is non-null, always writes num, and then writes STOP.
 */
package com.selvirix.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Reads and writes the wordSuggest arguments in the field-tagged standard encoding.
 */
final class WordSuggestArgsStandardScheme extends StandardScheme {

    @Override
	public final void read(TProtocol iprot, TBase struct) throws TException {
	WordSuggestArgs msg = (WordSuggestArgs)struct;
	iprot.readStructBegin();
	while (true) {
	    TField schemeField = iprot.readFieldBegin();
	    // STOP marks the end of the struct and carries no id or value.
	    if (TType.STOP == schemeField.type)
		break;
	    switch (schemeField.id) {
	        case 1:
	            // A known id with an unexpected type is skipped instead of read, so its bytes are
	            // consumed and the next field header lines up.
	            if (schemeField.type == TType.STRING) {
	                msg.input = iprot.readString();
	            } else {
	                TProtocolUtil.skip(iprot, schemeField.type);
	            }
	            break;
	        case 2:
	            if (schemeField.type == TType.BYTE) {
	                msg.num = iprot.readByte();
	                // num gets its presence bit only when a byte actually arrives.
	                msg.setNumIsSet(true);
	            } else {
	                TProtocolUtil.skip(iprot, schemeField.type);
	            }
	            break;
	        default:
	            // Ids other than 1 and 2 are skipped whole.
	            TProtocolUtil.skip(iprot, schemeField.type);
	    }
	    iprot.readFieldEnd();
	}
	iprot.readStructEnd();
	WordSuggestArgs.validate();
    }

    @Override
	public final void write(TProtocol oprot, TBase struct) throws TException {
	WordSuggestArgs msg = (WordSuggestArgs)struct;
	WordSuggestArgs.validate();
	oprot.writeStructBegin(WordSuggestArgs.STRUCT_DESC);
	if (msg.input != null) {
	    oprot.writeFieldBegin(WordSuggestArgs.INPUT_FIELD_DESC);
	    oprot.writeString(msg.input);
	    oprot.writeFieldEnd();
	}
	// num is written whether or not its bit is set, so it goes out as whatever it stores and reads
	// back as set.
	oprot.writeFieldBegin(WordSuggestArgs.NUM_FIELD_DESC);
	oprot.writeByte(msg.num);
	oprot.writeFieldEnd();
	oprot.writeFieldStop();
	oprot.writeStructEnd();
    }

    WordSuggestArgsStandardScheme() {
    }

}
