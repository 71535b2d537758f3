/*
 * Reads and writes a PingResult over the tuple protocol, which assumes both ends share the field
 * layout. write derives bit 0 from isSuccessSet and follows it with the I32 only when the bit is
 * set. read takes the bit first and reads the value only when the bit is on.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Tuple-protocol codec: a one-bit presence bitmap comes first, then only the present value, with
 * no field ids or types.
 */
final class PingResultTupleScheme extends TupleScheme {

    public final void read(TProtocol prot, TBase struct) throws TException {
        PingResult pingResult = (PingResult)struct;
        // The cast throws ClassCastException for a non-tuple protocol.
        TTupleProtocol iprot = (TTupleProtocol)prot;
        BitSet incoming = iprot.readBitSet(1);
        // With the bit clear, success and its flag keep whatever the struct held before.
        if (incoming.get(0)) {
            pingResult.success = iprot.readI32();
            pingResult.setSuccessIsSet(true);
        }
    }

    @Override
    public final void write(TProtocol prot, TBase struct) throws TException {
        PingResult pingResult = (PingResult)struct;
        TTupleProtocol oprot = (TTupleProtocol)prot;
        // Bit 0 marks success. Reader and writer must agree on this bit and the width 1.
        BitSet optionals = new BitSet();
        if (pingResult.isSuccessSet()) optionals.set(0);
        oprot.writeBitSet(optionals, 1);
        if (pingResult.isSuccessSet())
            oprot.writeI32(pingResult.success);
    }

    PingResultTupleScheme() {
    }

}
