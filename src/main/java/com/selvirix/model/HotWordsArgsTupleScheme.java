/*
 * Encodes HotWordsArgs compactly for a TTupleProtocol, which has no field headers, so the presence
 * bits alone say what follows. Both sides must agree on the bit order: 0 for pageNum and 1 for
 * pageSize.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Tuple encoding: a 2-bit presence set, then only the values that are set, in field id order.
 */
final class HotWordsArgsTupleScheme extends TupleScheme {

    @Override
	public final void write(TProtocol prot, TBase struct) throws TException {
	HotWordsArgs msg = (HotWordsArgs)struct;
	TTupleProtocol out = (TTupleProtocol)prot;
	BitSet tupleOptFlag = new BitSet();
	if (msg.isSetPageNum()) {
	    tupleOptFlag.set(0);
	}
	if (msg.isSetPageSize()) {
	    tupleOptFlag.set(1);
	}
	// For example, with only pageSize set, only bit 1 is written and a single byte follows,
	// holding pageSize.
	out.writeBitSet(tupleOptFlag, 2);
	if (msg.isSetPageNum()) {
	    out.writeByte(msg.pageNum);
	}
	if (msg.isSetPageSize()) {
	    out.writeByte(msg.pageSize);
	}
    }

    @Override
	public final void read(TProtocol prot, TBase struct) throws TException {
	HotWordsArgs msg = (HotWordsArgs)struct;
	TTupleProtocol in = (TTupleProtocol)prot;
	// The values are read in the order they were written. A clear bit leaves that field and its
	// presence as they were.
	BitSet tupleOptFlag = in.readBitSet(2);
	if (tupleOptFlag.get(0)) {
	    msg.pageNum = in.readByte();
	    msg.setPageNumIsSet(true);
	}
	if (tupleOptFlag.get(1)) {
	    msg.pageSize = in.readByte();
	    msg.setPageSizeIsSet(true);
	}
    }

    HotWordsArgsTupleScheme() {
    }

}
