/*
 * Holds the two arguments of a pushArticle call, an Article and a queue flag, and converts them to
 * and from Thrift wire form. read and write look up a SchemeFactory in the static schemes map by
 * the protocol's scheme class, so standard and tuple protocols each get their own encoder. Both
 * encoders set the public fields directly and call back into setQueueSet and validate. An article
 * counts as present when it is non-null. A boolean cannot be null, so queue presence is kept
 * separately in bit 0 of setFields.
 */
package com.selvirix.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class PushArticleArgs implements Serializable, Cloneable, Comparable, TBase {
    /**
     * The standard scheme writes these descriptors; ids 1 and 2 must agree with
     * PushArticleArgsField.findByThriftId and with the tuple scheme's bit positions 0 and 1.
     */
    static final TStruct structDesc = new TStruct("pushArticle_args");
    static final TField articleField = new TField("article", TType.STRUCT, (short)1);
    static final TField queueField = new TField("queue", TType.BOOL, (short)2);
    /**
     * Keyed by StandardScheme.class or TupleScheme.class and valued by the matching SchemeFactory;
     * the static block fills it at class load, before any read or write can run.
     */
    private static final Map schemes = new HashMap<>();
    public static final Map metaDataMap;
    /**
     * Presence bits for primitive fields; only bit 0 (queue) is used.
     */
    private byte setFields;
    public Article article;
    public boolean queue;

    /**
     * Classes that differ are ordered by class name. Otherwise fields are compared in id order: an
     * unset field sorts before a set one, and values are compared only when both are set. Example:
     * this has an article and other has none, so true.compareTo(false) gives 1, and queue is never
     * looked at.
     */
    public int compareTo(Object oth) {
        PushArticleArgs other = (PushArticleArgs)oth;
        int lastComparison;
        if (getClass().equals(other.getClass())) {
            lastComparison = Boolean.valueOf(hasArticle()).compareTo(Boolean.valueOf(other.hasArticle()));
            if (lastComparison != 0)
                return lastComparison;
            if (hasArticle()) {
                lastComparison = TBaseHelper.compareTo(article, other.article);
                if (lastComparison != 0)
                    return lastComparison;
            }
            lastComparison = Boolean.valueOf(isQueueSet()).compareTo(Boolean.valueOf(other.isQueueSet()));
            if (lastComparison != 0)
                return lastComparison;
            if (isQueueSet()) {
                lastComparison = TBaseHelper.compareTo(queue, other.queue);
                if (lastComparison != 0)
                    return lastComparison;
            }
        } else {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    public TBase deepCopy() {
        return new PushArticleArgs(this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        return PushArticleArgsField.findByThriftId(fieldId);
    }

    /**
     * queue is returned boxed as a Boolean even when its presence bit is clear; a null fieldId
     * throws NullPointerException from the switch.
     */
    public Object getFieldValue(TFieldIdEnum fieldId) {
        PushArticleArgsField field = (PushArticleArgsField) fieldId;
        Object object;
        switch (field) {
            case ARTICLE:
                object = article;
                break;
            case QUEUE:
                object = queue;
                break;
            default:
                throw new IllegalStateException();
        }
        return object;
    }

    /**
     * ARTICLE reports non-null; QUEUE reports bit 0 rather than the boolean's value.
     */
    public boolean isSet(TFieldIdEnum fieldId) {
        PushArticleArgsField field = (PushArticleArgsField) fieldId;
        if (field == null)
            throw new IllegalArgumentException();
        boolean flag;
        switch (field) {
            case ARTICLE:
                flag = hasArticle();
                break;
            case QUEUE:
                flag = isQueueSet();
                break;
            default:
                throw new IllegalStateException();
        }
        return flag;
    }

    /**
     * A null value for QUEUE clears only the presence bit and keeps the old boolean; a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public void setFieldValue(TFieldIdEnum fieldId, Object value) {
        PushArticleArgsField field = (PushArticleArgsField) fieldId;
        switch (field) {
            case ARTICLE:
                if (value == null)
                    article = null;
                else
                    article = (Article) value;
                break;
            case QUEUE:
                if (value == null)
                    setQueueSet(false);
                else {
                    queue = (Boolean) value;
                    setQueueSet(true);
                }
                break;
            default:
                return;
        }
    }

    public PushArticleArgs() {
        setFields = 0;
    }

    /**
     * Presence bits are copied as a whole, the Article through its copy constructor, and queue by
     * value, so the copy shares no mutable state.
     */
    private PushArticleArgs(PushArticleArgs other) {
        setFields = 0;
        setFields = other.setFields;
        if (other.hasArticle())
            article = new Article(other.article);
        queue = other.queue;
    }

    /**
     * Both the value and the presence bit of queue are reset, leaving the object as after the
     * no-argument constructor.
     */
    public void clear() {
        article = null;
        setQueueSet(false);
        queue = false;
    }

    public final boolean hasArticle() {
        return article != null;
    }

    public static void onArticleRead() {
        // Hook invoked after the article field has been read; does nothing.
    }

    /**
     * Reads bit 0 of setFields, which setQueueSet and both scheme readers set.
     */
    public final boolean isQueueSet() {
        return EncodingUtils.testBit(setFields, 0);
    }

    /**
     * Changes only bit 0, so other bits in setFields keep their state.
     */
    public final void setQueueSet(boolean flag) {
        setFields = EncodingUtils.setBit(setFields, 0, flag);
    }

    /**
     * Articles must be both absent, or both present and isEqualTo. queue is compared by value
     * alone, so its presence bits play no part.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof PushArticleArgs))
            return false;
        PushArticleArgs other = (PushArticleArgs)that;
        if (other == null)
            return false;
        boolean articlePresent = hasArticle();
        boolean articlePresent2 = other.hasArticle();
        if (articlePresent || articlePresent2)
            if (!articlePresent || !articlePresent2 || !article.isEqualTo(other.article))
                return false;
        return queue == other.queue;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Delegates to the scheme for iprot.getScheme(), which fills this object in place.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * queue is always printed, set or not, e.g. "pushArticle_args(article:null, queue:false)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("pushArticle_args(");
        sb.append("article:");
        if (article == null)
            sb.append("null");
        else
            sb.append(article);
        sb.append(", ");
        sb.append("queue:");
        sb.append(queue);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Neither field is required, so an empty struct passes; the check runs only when an article is
     * present.
     */
    public final void validate() {
        if (article != null) {
            Article.validate();
        }
    }

    static {
        schemes.put(StandardScheme.class, new PushArticleArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PushArticleArgsTupleSchemeFactory());
        // The EnumMap keeps ARTICLE before QUEUE; the unmodifiable view is registered with
        // FieldMetaData so this struct's field metadata can be looked up by class.
        Map tmpMap = new EnumMap<PushArticleArgsField, FieldMetaData>(PushArticleArgsField.class);
        tmpMap.put(PushArticleArgsField.ARTICLE, new FieldMetaData("article", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, Article.class)));
        tmpMap.put(PushArticleArgsField.QUEUE, new FieldMetaData("queue", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BOOL)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PushArticleArgs.class, metaDataMap);
    }
}
