/*
 * Tuple codec for WordSuggestArgs: write derives the mask from isSetInput and isSetNum, and read
 * consumes exactly those bits and values in the same order.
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
final class WordSuggestArgsTupleScheme extends TupleScheme {

    @Override
	public final void write(TProtocol prot, TBase struct) throws TException {
	WordSuggestArgs msg = (WordSuggestArgs)struct;
	TTupleProtocol out = (TTupleProtocol)prot;
	// Bit 0 is input and bit 1 is num, so with only num set the mask is binary 10.
	BitSet tupleOptFlag = new BitSet();
	if (msg.isSetInput()) {
	    tupleOptFlag.set(0);
	}
	if (msg.isSetNum()) {
	    tupleOptFlag.set(1);
	}
	out.writeBitSet(tupleOptFlag, 2);
	if (msg.isSetInput()) {
	    out.writeString(msg.input);
	}
	if (msg.isSetNum()) {
	    out.writeByte(msg.num);
	}
    }

    @Override
	public final void read(TProtocol prot, TBase struct) throws TException {
	WordSuggestArgs msg = (WordSuggestArgs)struct;
	TTupleProtocol in = (TTupleProtocol)prot;
	// Width 2 must match the writeBitSet width; a cleared bit leaves the struct's current value
	// alone.
	BitSet tupleOptFlag = in.readBitSet(2);
	if (tupleOptFlag.get(0)) {
	    msg.input = in.readString();
	}
	if (tupleOptFlag.get(1)) {
	    msg.num = in.readByte();
	    msg.setNumIsSet(true);
	}
    }

    WordSuggestArgsTupleScheme() {
    }

}
