/*
 * Encodes and decodes a HotWordsResult for the tuple protocol, where both sides must already agree
 * on the field layout. write records presence through isSetSuccess and then streams the count and
 * pairs. read mirrors that order exactly, rebuilding the map and calling afterSuccessRead only
 * when the presence bit is on; it does not call validate.
 */
package com.selvirix.model;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Compact tuple encoding: a one-bit presence set, then, if the bit is set, the entry count and the
 * key/value pairs without field tags.
 */
final class HotWordsResultTupleScheme extends TupleScheme {

    @Override
	public final void write(TProtocol prot, TBase struct) throws TException {
	HotWordsResult msg = (HotWordsResult)struct;
	// The cast fails for a non-tuple protocol, since writeBitSet and readBitSet are tuple-protocol
	// methods.
	TTupleProtocol out = (TTupleProtocol)prot;
	BitSet tupleOptFlag = new BitSet();
	if (msg.isSetSuccess()) {
	    tupleOptFlag.set(0);
	}
	// The width 1 here must match readBitSet(1) in read, or the two sides disagree on where values
	// begin.
	out.writeBitSet(tupleOptFlag, 1);
	if (msg.isSetSuccess())  {
	    // The count goes before the pairs because read sizes its loop from it; an empty map still
	    // writes a count of 0 and no pairs.
	    out.writeI32(msg.success.size());
	    Iterator iterator = msg.success.entrySet().iterator();
	    while (iterator.hasNext()) {
		Map.Entry entry = (Map.Entry)iterator.next();
		out.writeString((String)entry.getKey());
		out.writeI32((Integer)entry.getValue());
	    }
	}
    }

    @Override
	public final void read(TProtocol prot, TBase struct) throws TException {
	HotWordsResult msg = (HotWordsResult)struct;
	TTupleProtocol in = (TTupleProtocol)prot;
	// When the bit is clear, msg.success is left as it was, so a reused struct keeps any earlier
	// map.
	BitSet tupleOptFlag = in.readBitSet(1);
	if (tupleOptFlag.get(0)) {
	    // The entry count is taken straight from the stream. No types are sent, so STRING keys and
	    // I32 values are assumed.
	    TMap map = new TMap(TType.STRING, TType.I32, in.readI32());
	    // A negative count read from the stream makes the HashMap constructor throw
	    // IllegalArgumentException before any pair is read.
	    msg.success = new HashMap(2 * map.size);
	    for (int i = 0; i < map.size; i++) {
		String key;
		int value;
		key = in.readString();
		value = in.readI32();
		msg.success.put(key, value);
	    }
	    HotWordsResult.afterSuccessRead();
	}
    }

    HotWordsResultTupleScheme() {
    }

}
