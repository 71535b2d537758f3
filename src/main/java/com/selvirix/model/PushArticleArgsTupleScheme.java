/*
 * Encodes PushArticleArgs for TTupleProtocol in compact form. A two-bit set records which fields
 * follow, and only those fields are written, untagged, in id order. read must consume them in the
 * same order that write emits them. Neither direction calls validate.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

final class PushArticleArgsTupleScheme extends TupleScheme {

    public final void read(TProtocol prot, TBase struct) throws TException {
        PushArticleArgs pushArticleArgs = (PushArticleArgs)struct;
        // The cast fails with ClassCastException for any protocol other than TTupleProtocol.
        TTupleProtocol iprot = (TTupleProtocol)prot;
        // Bit 0 stands for article and bit 1 for queue; e.g. with only queue set the set is {1}
        // and a single bool follows.
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
            pushArticleArgs.article = new Article();
            pushArticleArgs.article.read(iprot);
            PushArticleArgs.onArticleRead();
        }
        if (incoming.get(1)) {
            pushArticleArgs.queue = iprot.readBool();
            pushArticleArgs.setQueueSet(true);
        }
    }

    @Override
    public final void write(TProtocol prot, TBase struct) throws TException {
        PushArticleArgs pushArticleArgs = (PushArticleArgs)struct;
        TTupleProtocol oprot = (TTupleProtocol)prot;
        // Unlike the standard scheme, queue is sent only when its presence bit is set.
        BitSet optionals = new BitSet();
        if (pushArticleArgs.hasArticle())
            optionals.set(0);
        if (pushArticleArgs.isQueueSet())
            optionals.set(1);
        oprot.writeBitSet(optionals, 2);
        if (pushArticleArgs.hasArticle())
            pushArticleArgs.article.write(oprot);
        if (pushArticleArgs.isQueueSet())
            oprot.writeBool(pushArticleArgs.queue);
    }

    PushArticleArgsTupleScheme() {
    }

}
