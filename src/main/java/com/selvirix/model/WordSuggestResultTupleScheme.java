/*
 * read takes a one-bit mask and rebuilds the map only when bit 0 is set; write sets that bit from
 * isSetSuccess and follows it with the entries in the map's iteration order.
 */
package com.selvirix.model;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Tuple encoding for the WordSuggestResult success map: one presence bit, then the entry count,
 * then alternating key and value.
 */
final class WordSuggestResultTupleScheme extends TupleScheme {

  @Override
  public final void read(TProtocol prot, TBase tbase) throws TException {
    WordSuggestResult struct = (WordSuggestResult) tbase;
    TTupleProtocol iprot = (TTupleProtocol) prot;
    // With bit 0 clear, success keeps whatever it held before and markSuccessRead is not called.
    BitSet incoming = iprot.readBitSet(1);
    if (incoming.get(0)) {{
        // The entry count is read before any entry, matching the order write emits it.
        TMap map = new TMap(TType.STRING, TType.I32, iprot.readI32());
        // Twice the count keeps the map under the default 0.75 load factor, e.g. 10 entries get 20
        // buckets and never rehash; a repeated key keeps its last value.
        struct.success = new HashMap<String,Integer>(2 * map.size);
        for (int i = 0; i < map.size; ++i) {
          String key = iprot.readString();
          int value = iprot.readI32();
          struct.success.put(key, value);
        }
      }
      // Runs only when a map was read, after all of its entries are stored.
      WordSuggestResult.markSuccessRead();
    }
  }

  @Override
  public final void write(TProtocol prot, TBase tbase) throws TException {
    WordSuggestResult struct = (WordSuggestResult) tbase;
    TTupleProtocol oprot = (TTupleProtocol) prot;
    BitSet others = new BitSet();
    // An empty but non-null map still sets the bit and writes a count of 0.
    if (struct.isSetSuccess()) {
      others.set(0);
    }
    // Width 1 must equal the readBitSet(1) width on the read side.
    oprot.writeBitSet(others, 1);
    if (struct.isSetSuccess()) {
      {
        // No key or value type is written; the read side assumes STRING and I32.
        oprot.writeI32(struct.success.size());
        for (Map.Entry<String, Integer> entry : struct.success.entrySet()) {
          oprot.writeString(entry.getKey());
          // A null Integer value fails here, when it is unboxed.
          oprot.writeI32(entry.getValue());
        }
      }
    }
  }

}
