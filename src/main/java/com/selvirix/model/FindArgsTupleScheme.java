/*
 * Encodes FindArgs compactly for the tuple protocol: a one-bit presence set, then the query body
 * with no field header.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

final class FindArgsTupleScheme extends TupleScheme {
  FindArgsTupleScheme() {
  }

  public final void write(TProtocol prot, TBase struct) throws TException {
    FindArgs findArgs = (FindArgs)struct;
    TTupleProtocol oprot = (TTupleProtocol)prot;
    BitSet optionals = new BitSet();
    if (findArgs.isSetQuery()) {
      optionals.set(0);
    }
    // The reader expects exactly this bit count and order, so both sides must agree on it; bit 0
    // set means a query follows.
    oprot.writeBitSet(optionals, 1);
    if (findArgs.isSetQuery())
      findArgs.query.write(oprot);
  }

  public final void read( TProtocol prot, TBase struct)
    throws TException
  {
    FindArgs findArgs = (FindArgs)struct;
    TTupleProtocol iprot = (TTupleProtocol)prot;
    BitSet incoming = iprot.readBitSet(1);
    // When bit 0 is clear, query is left as it was.
    if (incoming.get(0)) {
      findArgs.query = new Query();
      findArgs.query.read(iprot);
      FindArgs.onQueryRead();
    }
  }
}
