/*
 * Decodes a HotWordsArgs from a field-tagged protocol by reading field headers until STOP and
 * setting each byte field whose id and type match. It encodes the struct as both fields followed
 * by STOP. Reading marks presence, while writing ignores it.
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
 * Reads and writes the hotWords arguments in the field-tagged standard encoding.
 */
final class HotWordsArgsStandardScheme extends StandardScheme {

    @Override
	public final void read(TProtocol iprot, TBase struct) throws TException {
	HotWordsArgs msg = (HotWordsArgs)struct;
	iprot.readStructBegin();
	while (true) {
	    TField schemeField = iprot.readFieldBegin();
	    if (TType.STOP == schemeField.type)
		break;
	    switch (schemeField.id) {
	        case 1:
	            // A field with id 1 but a type other than BYTE is skipped, leaving pageNum and its
	            // presence bit as they were.
	            if (schemeField.type == TType.BYTE) {
	                msg.pageNum = iprot.readByte();
	                msg.setPageNumIsSet(true);
	            } else {
	                TProtocolUtil.skip(iprot, schemeField.type);
	            }
	            break;
	        case 2:
	            if (schemeField.type == TType.BYTE) {
	                msg.pageSize = iprot.readByte();
	                msg.setPageSizeIsSet(true);
	            } else {
	                TProtocolUtil.skip(iprot, schemeField.type);
	            }
	            break;
	        default:
	            // Unknown ids are skipped, so extra fields from a sender do not fail the read.
	            TProtocolUtil.skip(iprot, schemeField.type);
	    }
	    iprot.readFieldEnd();
	}
	iprot.readStructEnd();
	HotWordsArgs.validate();
    }

    @Override
	public final void write(TProtocol oprot, TBase struct) throws TException {
	HotWordsArgs msg = (HotWordsArgs)struct;
	HotWordsArgs.validate();
	oprot.writeStructBegin(HotWordsArgs.STRUCT_DESC);
	// Both bytes are written even when unset, so a reader always sees both fields as set, with 0
	// for a field nothing assigned.
	oprot.writeFieldBegin(HotWordsArgs.PAGENUM_FIELD_DESC);
	oprot.writeByte(msg.pageNum);
	oprot.writeFieldEnd();
	oprot.writeFieldBegin(HotWordsArgs.PAGESIZE_FIELD_DESC);
	oprot.writeByte(msg.pageSize);
	oprot.writeFieldEnd();
	oprot.writeFieldStop();
	oprot.writeStructEnd();
    }

    HotWordsArgsStandardScheme() {
    }

}
