/*
 * Encodes PushArticleArgs as a tagged field list in which each field carries its type and id and a
 * STOP field ends the struct. read fills the object it is given in place and validates at the end.
 * write validates first, emits article only when non-null, and always emits queue.
 */
package com.selvirix.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

final class PushArticleArgsStandardScheme extends StandardScheme {

    /**
     * Fields may arrive in any order and are read until STOP.
     */
    public final void read(TProtocol protocol, TBase struct) throws TException {
        PushArticleArgs pushArticleArgs = (PushArticleArgs)struct;
        protocol.readStructBegin();
        while (true) {
            TField schemeField = protocol.readFieldBegin();
            if (schemeField.type == TType.STOP)
                break;
            switch (schemeField.id) {
                case 1:
                    // A field with a known id but an unexpected type is skipped instead of failing
                    // the read.
                    if (schemeField.type == TType.STRUCT) {
                        // A new Article is built for each occurrence, so a repeated field keeps
                        // the last value.
                        pushArticleArgs.article = new Article();
                        pushArticleArgs.article.read(protocol);
                        PushArticleArgs.onArticleRead();
                    } else {
                        TProtocolUtil.skip(protocol, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == TType.BOOL) {
                        pushArticleArgs.queue = protocol.readBool();
                        // Marks queue as received, so a false that was sent can be told apart from
                        // an absent field.
                        pushArticleArgs.setQueueSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, schemeField.type);
                    }
                    break;
                default:
                    // Skipping consumes the unknown field's bytes so that the next readFieldBegin
                    // lines up.
                    TProtocolUtil.skip(protocol, schemeField.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        pushArticleArgs.validate();
    }

    public final void write(TProtocol protocol, TBase struct) throws TException {
        PushArticleArgs pushArticleArgs = (PushArticleArgs)struct;
        pushArticleArgs.validate();
        protocol.writeStructBegin(PushArticleArgs.structDesc);
        if (pushArticleArgs.article != null) {
            protocol.writeFieldBegin(PushArticleArgs.articleField);
            pushArticleArgs.article.write(protocol);
            protocol.writeFieldEnd();
        }
        // queue is written whether or not isQueueSet is true; the reader on the other side then
        // always marks it set.
        protocol.writeFieldBegin(PushArticleArgs.queueField);
        protocol.writeBool(pushArticleArgs.queue);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    PushArticleArgsStandardScheme() {
    }

}
