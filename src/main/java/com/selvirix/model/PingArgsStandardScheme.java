/*
 * Reads and writes PingArgs in Thrift's field-tagged standard encoding. read consumes fields until
 * the STOP marker. It stores num1 or num2 and sets its flag only when the id matches and the type
 * is i32, and it skips everything else. write emits both fields unconditionally, then the STOP
 * marker.
 */
package com.selvirix.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

final class PingArgsStandardScheme extends StandardScheme {

    @Override
	public final void read(TProtocol iprot, TBase struct) throws TException {
	PingArgs msg = (PingArgs)struct;
	iprot.readStructBegin();
	while (true) {
	    TField schemeField = iprot.readFieldBegin();
	    if (TType.STOP == schemeField.type)
		break;
	    // A field with a known id but a type other than i32, or with an unknown id, is skipped
	    // whole, leaving the struct's value and flag untouched.
	    switch (schemeField.id) {
	        case 1:
	            if (schemeField.type == TType.I32) {
	                int num1;
	                num1 = iprot.readI32();
	                msg.num1 = num1;
	                msg.setNum1IsSet(true);
	            } else {
	                TProtocolUtil.skip(iprot, schemeField.type);
	            }
	            break;
	        case 2:
	            if (schemeField.type == TType.I32) {
	                int num2;
	                num2 = iprot.readI32();
	                msg.num2 = num2;
	                msg.setNum2IsSet(true);
	            } else {
	                TProtocolUtil.skip(iprot, schemeField.type);
	            }
	            break;
	        default:
	            TProtocolUtil.skip(iprot, schemeField.type);
	    }
	    iprot.readFieldEnd();
	}
	iprot.readStructEnd();
	PingArgs.validate();
    }

    @Override
	public final void write(TProtocol oprot, TBase struct) throws TException {
	PingArgs msg = (PingArgs)struct;
	PingArgs.validate();
	oprot.writeStructBegin(PingArgs.STRUCT_DESC);
	// Both fields are written even when unset, so after a round trip a default instance reads back
	// with num1 = 0 and num2 = 0 and both flags set.
	oprot.writeFieldBegin(PingArgs.NUM1_FIELD_DESC);
	oprot.writeI32(msg.num1);
	oprot.writeFieldEnd();
	oprot.writeFieldBegin(PingArgs.NUM2_FIELD_DESC);
	oprot.writeI32(msg.num2);
	oprot.writeFieldEnd();
	// The STOP marker is what ends the reader's loop above.
	oprot.writeFieldStop();
	oprot.writeStructEnd();
    }

    PingArgsStandardScheme() {
    }

}
