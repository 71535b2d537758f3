/*
 * read walks tagged fields until STOP, fills success from a field with id 0 and map type, and
 * skips every other field; write emits that one field only when success is non-null, then writes
 * STOP.
 */
package com.selvirix.model;

import java.util.HashMap;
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
 * Field-tagged encoding for the WordSuggestResult success map: one STRING-to-I32 map under field
 * id 0.
 */
final class WordSuggestResultStandardScheme extends StandardScheme {

  @Override
  public final void read(TProtocol iprot, TBase tbase) throws TException {
    WordSuggestResult struct = (WordSuggestResult) tbase;
    iprot.readStructBegin();
    while (true) {
      TField schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      if (schemeField.id == 0 && schemeField.type == TType.MAP) {
        // readMapBegin supplies the entry count, and the loop reads each entry as a string key
        // followed by an i32 value, the layout write produces.
        TMap map = iprot.readMapBegin();
        // Sized at twice the count to avoid rehashing while it fills; a repeated key keeps its
        // last value.
        struct.success = new HashMap<String,Integer>(2 * map.size);
        for (int i = 0; i < map.size; ++i) {
          String key = iprot.readString();
          int value = iprot.readI32();
          struct.success.put(key, value);
        }
        iprot.readMapEnd();
        // Called once for each map read, after all its entries are in place.
        WordSuggestResult.markSuccessRead();
      } else {
        // Unknown ids, and id 0 with another type, are skipped so the stream stays aligned.
        TProtocolUtil.skip(iprot, schemeField.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    WordSuggestResult.validate();
  }

  @Override
  public final void write(TProtocol oprot, TBase tbase) throws TException {
    WordSuggestResult struct = (WordSuggestResult) tbase;
    WordSuggestResult.validate();
    oprot.writeStructBegin(WordSuggestResult.STRUCT_DESC);
    if (struct.success != null) {
      oprot.writeFieldBegin(WordSuggestResult.SUCCESS_FIELD_DESC);
      // The header carries the key type, the value type and the size, so three words give a
      // STRING, I32, 3 header.
      oprot.writeMapBegin(new TMap(TType.STRING, TType.I32, struct.success.size()));
      for (Map.Entry<String, Integer> entry : struct.success.entrySet()) {
        oprot.writeString(entry.getKey());
        // A null count in the map fails here, when the Integer is unboxed, with
        // NullPointerException.
        oprot.writeI32(entry.getValue());
      }
      oprot.writeMapEnd();
      oprot.writeFieldEnd();
    }
    // STOP is written even when there is no map, so an empty result is just STOP inside the
    // struct.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

}
