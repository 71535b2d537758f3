/*
 * Encodes PingArgs for Thrift's tuple protocol as a 2-bit presence mask followed by only the set
 * values, num1 before num2.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

final class PingArgsTupleScheme extends TupleScheme {

    @Override 
	public final void write(TProtocol prot, TBase struct) throws TException {
	PingArgs msg = (PingArgs)struct;
	// The cast requires a TTupleProtocol; any other protocol type throws ClassCastException.
	TTupleProtocol out = (TTupleProtocol)prot;      
	BitSet tupleOptFlag = new BitSet();
	if (msg.isNum1Set()) {
	    tupleOptFlag.set(0);
	}
	if (msg.isNum2Set()) {
	    tupleOptFlag.set(1);
	}
	// Bit 0 marks num1 and bit 1 marks num2. For example, with only num2 set the mask has bit 1
	// alone and a single i32 follows.
	out.writeBitSet(tupleOptFlag, 2);
	if (msg.isNum1Set()) {
	    out.writeI32(msg.num1);
	}
	if (msg.isNum2Set()) {
	    out.writeI32(msg.num2);
	}
    }

    @Override 
	public final void read(TProtocol prot, TBase struct) throws TException {
	PingArgs msg = (PingArgs)struct;
	TTupleProtocol in = (TTupleProtocol)prot;
	// Must read the same 2-bit width and field order that write used. Fields whose bits are clear
	// keep their current value and flag.
	BitSet tupleOptFlag = in.readBitSet(2);
	if (tupleOptFlag.get(0)) {
	    msg.num1 = in.readI32();
	    msg.setNum1IsSet(true);
	}
	if (tupleOptFlag.get(1)) {
	    msg.num2 = in.readI32();
	    msg.setNum2IsSet(true);
	}
    }

    PingArgsTupleScheme() {
    }

}
