/*
 * Each side walks the fields in the same order, bit 0 for success and bit 1 for message, so the
 * two methods must change together.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Compact encoding for Message: a two-bit presence mask, then success and message in that order.
 */
final class MessageTupleScheme extends TupleScheme {

  @Override
  public final void read(TProtocol prot, TBase tbase) throws TException {
    Message struct = (Message) tbase;
    TTupleProtocol iprot = (TTupleProtocol) prot;
    // Unset bits leave the matching fields as they were, so a decoded Message may lack either
    // value.
    BitSet incoming = iprot.readBitSet(2);
    if (incoming.get(0)) {
      struct.success = iprot.readBool();
      struct.setSuccessIsSet(true);
    }
    if (incoming.get(1)) {
      struct.message = iprot.readString();
      Message.validateMessageField();
    }
  }

  @Override
  public final void write(TProtocol prot, TBase tbase) throws TException {
    Message struct = (Message) tbase;
    TTupleProtocol oprot = (TTupleProtocol) prot;
    BitSet others = new BitSet();
    if (struct.isSetSuccess()) {
      others.set(0);
    }
    if (struct.isSetMessage()) {
      others.set(1);
    }
    // For example, with only message set the mask holds bit 1 alone, followed by one string and no
    // bool.
    oprot.writeBitSet(others, 2);
    if (struct.isSetSuccess()) {
      oprot.writeBool(struct.success);
    }
    if (struct.isSetMessage()) {
      oprot.writeString(struct.message);
    }
  }

}
