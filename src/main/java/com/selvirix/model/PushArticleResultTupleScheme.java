/*
 * Reads and writes a PushArticleResult over the tuple protocol: a presence bit for success and,
 * when the bit is set, the nested Message. The Message encodes itself through its own read and
 * write, which pick a codec by the protocol's scheme class, so it is tuple-encoded too. read calls
 * onSuccessRead only after the nested struct has been read in full.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Tuple-protocol codec for PushArticleResult: a one-bit presence bitmap, then the success struct
 * if present.
 */
final class PushArticleResultTupleScheme extends TupleScheme {

    public final void read(TProtocol prot, TBase struct) throws TException {
        PushArticleResult pushArticleResult = (PushArticleResult)struct;
        TTupleProtocol iprot = (TTupleProtocol)prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
            // A new Message is built each time, so no field values from an earlier object carry
            // into the decoded one.
            pushArticleResult.success = new Message();
            pushArticleResult.success.read(iprot);
            PushArticleResult.onSuccessRead();
        }
    }

    @Override
    public final void write(TProtocol prot, TBase struct) throws TException {
        PushArticleResult pushArticleResult = (PushArticleResult)struct;
        TTupleProtocol oprot = (TTupleProtocol)prot;
        BitSet optionals = new BitSet();
        if (pushArticleResult.hasSuccess())
            optionals.set(0);
        oprot.writeBitSet(optionals, 1);
        if (pushArticleResult.hasSuccess())
            pushArticleResult.success.write(oprot);
    }

    PushArticleResultTupleScheme() {
    }

}
