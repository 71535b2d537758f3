/*
 * Holds one record of sixteen fields, each tied to a numeric Thrift field id and wire type, and
 * fulfils Apache Thrift's TBase contract so a protocol can read and write it. Presence is tracked
 * in two ways: the string fields and the StorageType field count as set when non-null, while the
 * four primitive fields (wordcount, star, hits, score) use bits in a private byte. read and write
 * look up a scheme factory, keyed by the protocol's scheme class, in a static map filled when the
 * class loads. The generic accessors dispatch on ArticleField, and copying, equality, ordering and
 * toString walk the fields in id order.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Thrift構造体 "Article" のモデル。
 */
public class Article implements Serializable, Cloneable, Comparable, TBase {

	/**
	 * Names the struct for Thrift protocols. Each TField below pairs a field name with its wire
	 * type and id, and on the wire a field is known by that id, not its name. Changing an id or
	 * type therefore stops older encoded data from matching these fields.
	 */
	static final TStruct STRUCT_DESC = new TStruct("Article");

    static final TField ID_FIELD_DESC = new TField("id", TType.STRING, (short)1);
    /**
     * pos is declared I32 on the wire although the Java field is the StorageType enum, because
     * Thrift sends enum values as 32-bit integers.
     */
    static final TField POS_FIELD_DESC = new TField("pos", TType.I32, (short)2);
    static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short)3);
    static final TField CONTENT_FIELD_DESC = new TField("content", TType.STRING, (short)4);
    static final TField STAGE_FIELD_DESC = new TField("stage", TType.STRING, (short)5);
    static final TField GRADE_FIELD_DESC = new TField("grade", TType.STRING, (short)6);
    static final TField CATEGORY_FIELD_DESC = new TField("category", TType.STRING, (short)7);
    static final TField GENRE_FIELD_DESC = new TField("genre", TType.STRING, (short)8);
    static final TField THEME_FIELD_DESC = new TField("theme", TType.STRING, (short)9);
    static final TField WORDCOUNT_FIELD_DESC = new TField("wordcount", TType.I32, (short)10);
    static final TField TAG_FIELD_DESC = new TField("tag", TType.STRING, (short)11);
    static final TField STAR_FIELD_DESC = new TField("star", TType.I32, (short)12);
    static final TField KEYWORDS_FIELD_DESC = new TField("keywords", TType.STRING, (short)13);
    static final TField HITS_FIELD_DESC = new TField("hits", TType.I32, (short)14);
    static final TField COUNTER_FIELD_DESC = new TField("counter", TType.STRING, (short)15);
    /**
     * score is the only DOUBLE field; it shares the bitfield with the three I32 fields because a
     * primitive cannot be null.
     */
    static final TField SCORE_FIELD_DESC = new TField("score", TType.DOUBLE, (short)16);

    /**
     * Maps a scheme class (StandardScheme or TupleScheme) to its factory. read and write look up
     * the protocol's getScheme() result here, so a scheme class with no entry gets null back and
     * the call then throws NullPointerException. The map is raw, so read and write must cast the
     * value to SchemeFactory.
     */
    private static final Map schemes = new HashMap();

    /**
     * The fields are public and may be assigned directly. For this and the other String fields,
     * assigning null is the same as unsetting, since presence is only a null check.
     */
    public String id;

    /**
     * Its set state is likewise just whether the reference is non-null.
     */
    public StorageType pos;

    public String title;

    public String content;

    public String stage;

    public String grade;

    public String category;

    public String genre;

    public String theme;

    /**
     * Assigning this field directly does not touch bit 0 of issetBitfield. Only setFieldValue,
     * setWordcountIsSet and clear change that bit, so code that writes the field must also flag it
     * if the value should count as present.
     */
    public int wordcount;

    public String tag;

    public int star;

    public String keywords;

    public int hits;

    public String counter;

    /**
     * Like the other primitives, a direct write leaves its presence bit (bit 3) as it was.
     */
    public double score;

    // bit 0: wordcount, 1: star, 2: hits, 3: score の設定有無
    private byte issetBitfield = 0;
    /**
     * Read-only field metadata keyed by ArticleField, published for Thrift's reflection-style
     * helpers.
     */
    public static final Map metaDataMap;

    static {
        // The scheme map is filled before any instance can exist, because a static initializer
        // runs once when the class loads; read and write depend on both entries being there.
        schemes.put(StandardScheme.class, new ArticleStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ArticleTupleSchemeFactory());
        // An EnumMap keeps its entries in the declaration order of ArticleField rather than in
        // hash order.
        Map tmpMap = new EnumMap(ArticleField.class);
        // No field here is marked required or optional.
        tmpMap.put(ArticleField.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        // Unlike the plain value metadata of the other fields, this one carries the Java enum
        // class, so a reader of the metadata can map the I32 back to a StorageType constant.
        tmpMap.put(ArticleField.POS, new FieldMetaData("pos", TFieldRequirementType.DEFAULT, new EnumMetaData(TType.ENUM, com.selvirix.model.StorageType.class)));
        tmpMap.put(ArticleField.TITLE, new FieldMetaData("title", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.CONTENT, new FieldMetaData("content", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.STAGE, new FieldMetaData("stage", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.GRADE, new FieldMetaData("grade", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.CATEGORY, new FieldMetaData("category", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.GENRE, new FieldMetaData("genre", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.THEME, new FieldMetaData("theme", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.WORDCOUNT, new FieldMetaData("wordcount", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(ArticleField.TAG, new FieldMetaData("tag", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.STAR, new FieldMetaData("star", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(ArticleField.KEYWORDS, new FieldMetaData("keywords", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.HITS, new FieldMetaData("hits", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(ArticleField.COUNTER, new FieldMetaData("counter", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleField.SCORE, new FieldMetaData("score", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));
        // The map is wrapped read-only and then registered globally against Article.class, so
        // other code can find this metadata by class without having an instance.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Article.class, metaDataMap);
    }
    
	/**
	 * A new instance has every reference field null and issetBitfield at 0, so isSet reports false
	 * for all sixteen fields.
	 */
	public Article() {
	}
	
    /**
     * Copies the bitfield first so the four primitive presence flags match other exactly. String
     * and enum references are shared, not duplicated, which is enough because String and enum
     * values cannot be changed. Passing null throws NullPointerException on the first line.
     */
    public Article(Article other) {
        issetBitfield = other.issetBitfield;
        if(other.isSetId())
            id = other.id;
        if(other.isSetPos())
            pos = other.pos;
        if(other.isSetTitle())
            title = other.title;
        if(other.isSetContent())
            content = other.content;
        if(other.isSetStage())
            stage = other.stage;
        if(other.isSetGrade())
            grade = other.grade;
        if(other.isSetCategory())
            category = other.category;
        if(other.isSetGenre())
            genre = other.genre;
        if(other.isSetTheme())
            theme = other.theme;
        // Primitives are copied without a presence check; whether they count as set was already
        // carried over with the bitfield.
        wordcount = other.wordcount;
        if(other.isSetTag())
            tag = other.tag;
        star = other.star;
        if(other.isSetKeywords())
            keywords = other.keywords;
        hits = other.hits;
        if(other.isSetCounter())
            counter = other.counter;
        score = other.score;
    }

    /**
     * Returns a new, separate Article built by the copy constructor. Changing the copy's fields or
     * bits does not affect this instance.
     */
    @Override
    public TBase deepCopy() {
        return new Article(this);
    }

    /**
     * Brings the object back to the state the no-argument constructor gives. Each primitive has
     * its bit cleared and its value zeroed; for example, after clear isSetScore() is false and
     * score is 0.0.
     */
    @Override
    public void clear() {
        id = null;
        pos = null;
        title = null;
        content = null;
        stage = null;
        grade = null;
        category = null;
        genre = null;
        theme = null;
        setWordcountIsSet(false);
        wordcount = 0;
        tag = null;
        setStarIsSet(false);
        star = 0;
        keywords = null;
        setHitsIsSet(false);
        hits = 0;
        counter = null;
        setScoreIsSet(false);
        score = 0.0D;
    }

    public final boolean isSetId() {
        return id != null;
    }

    // 値の有無はnullかどうかで判定するため何もしない
    public static void setIdIsSet() {
    }

    public final boolean isSetPos() {
        return pos != null;
    }

    public static void setPosIsSet() {
    }

    public final boolean isSetTitle() {
        return title != null;
    }

    public static void setTitleIsSet() {
    }

    public final boolean isSetContent() {
        return content != null;
    }

    public static void setContentIsSet() {
    }

    public final boolean isSetStage() {
        return stage != null;
    }

    public static void setStageIsSet() {
    }

    public final boolean isSetGrade() {
        return grade != null;
    }

    public static void setGradeIsSet() {
    }

    public final boolean isSetCategory() {
        return category != null;
    }

    public static void setCategoryIsSet() {
    }

    public final boolean isSetGenre() {
        return genre != null;
    }

    public static void setGenreIsSet() {
    }

    public final boolean isSetTheme() {
        return theme != null;
    }

    public static void setThemeIsSet() {
    }

    /**
     * Reads bit 0 of issetBitfield through EncodingUtils.testBit; the value of wordcount itself
     * plays no part.
     */
    public final boolean isSetWordcount() {
        return EncodingUtils.testBit(issetBitfield, 0);
    }

    /**
     * Returns the byte with bit 0 set or cleared and stores it back. The wordcount value is left
     * as it is, so unsetting keeps the old number in the field.
     */
    public final void setWordcountIsSet(boolean value) {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
    }

    public final boolean isSetTag() {
        return tag != null;
    }

    public static void setTagIsSet() {
    }

    /**
     * Reads bit 1; the star value itself is not checked.
     */
    public final boolean isSetStar() {
        return EncodingUtils.testBit(issetBitfield, 1);
    }

    /**
     * Sets or clears only bit 1. For example, from a zero bitfield, setStarIsSet(true) and then
     * setHitsIsSet(true) leave issetBitfield at binary 0110, which is 6.
     */
    public final void setStarIsSet(boolean value) {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 1, value);
    }

    public final boolean isSetKeywords() {
        return keywords != null;
    }

    public static void setKeywordsIsSet() {
    }

    /**
     * Reads bit 2, the hits flag.
     */
    public final boolean isSetHits() {
        return EncodingUtils.testBit(issetBitfield, 2);
    }

    /**
     * Changes only bit 2; the other three flags and the hits value keep what they had.
     */
    public final void setHitsIsSet(boolean value) {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 2, value);
    }

    public final boolean isSetCounter() {
        return counter != null;
    }

    public static void setCounterIsSet() {
    }

    /**
     * Reads bit 3, the score flag.
     */
    public final boolean isSetScore() {
        return EncodingUtils.testBit(issetBitfield, 3);
    }

    /**
     * Changes only bit 3. With all four primitive flags on, issetBitfield is binary 1111, which is
     * 15.
     */
    public final void setScoreIsSet(boolean value) {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 3, value);
    }

    /**
     * Generic setter used through the TBase interface. fieldId must be an ArticleField or the cast
     * throws ClassCastException. A null value unsets the field; any other value is cast to the
     * field's Java type, and a mismatched type throws ClassCastException.
     */
    @Override
    public void setFieldValue(TFieldIdEnum fieldId, Object value) {
        ArticleField field = (ArticleField)fieldId;
        // A null fieldId gets through the cast, but switching on a null enum throws
        // NullPointerException.
        switch(field) {
        case ID:
            if(value == null) {
                id = null;
            } else {
                id = (String)value;
            }
            break;

        case POS:
            if(value == null) {
                pos = null;
            } else {
                // The value must already be a StorageType constant; passing its integer wire value
                // instead throws ClassCastException.
                pos = (StorageType)value;
            }
            break;

        case TITLE:
            if(value == null) {
                title = null;
            } else {
                title = (String)value;
            }
            break;

        case CONTENT:
            if(value == null) {
                content = null;
            } else {
                content = (String)value;
            }
            break;

        case STAGE:
            if(value == null) {
                stage = null;
            } else {
                stage = (String)value;
            }
            break;

        case GRADE:
            if(value == null) {
                grade = null;
            } else {
                grade = (String)value;
            }
            break;

        case CATEGORY:
            if(value == null) {
                category = null;
            } else {
                category = (String)value;
            }
            break;

        case GENRE:
            if(value == null) {
                genre = null;
            } else {
                genre = (String)value;
            }
            break;

        case THEME:
            if(value == null) {
                theme = null;
            } else {
                theme = (String)value;
            }
            break;

        case WORDCOUNT:
            if(value == null) {
                // A null value only clears bit 0. wordcount keeps its previous number, which
                // getFieldValue still returns.
                issetBitfield = EncodingUtils.clearBit(issetBitfield, 0);
            } else {
                // The value must be an Integer. A Long or Short is not converted and throws
                // ClassCastException.
                wordcount = ((Integer)value).intValue();
                setWordcountIsSet(true);
            }
            break;

        case TAG:
            if(value == null) {
                tag = null;
            } else {
                tag = (String)value;
            }
            break;

        case STAR:
            if(value == null) {
                // As with wordcount, null clears only the presence bit (bit 1) and leaves star's
                // stored number.
                issetBitfield = EncodingUtils.clearBit(issetBitfield, 1);
            } else {
                star = ((Integer)value).intValue();
                setStarIsSet(true);
            }
            break;

        case KEYWORDS:
            if(value == null) {
                keywords = null;
            } else {
                keywords = (String)value;
            }
            break;

        case HITS:
            if(value == null) {
                // Clears bit 2 only; hits keeps its value.
                issetBitfield = EncodingUtils.clearBit(issetBitfield, 2);
            } else {
                hits = ((Integer)value).intValue();
                setHitsIsSet(true);
            }
            break;

        case COUNTER:
            if(value == null) {
                counter = null;
            } else {
                counter = (String)value;
            }
            break;

        case SCORE:
            if(value == null) {
                // Clears bit 3 only; score keeps its value.
                issetBitfield = EncodingUtils.clearBit(issetBitfield, 3);
            } else {
                // The value must be a Double; an Integer such as 5 throws ClassCastException
                // rather than becoming 5.0.
                score = ((Double)value).doubleValue();
                setScoreIsSet(true);
            }
            break;

        default:
            break;
        }
    }

    /**
     * Generic getter. Reference fields return null when unset, but primitives are boxed whatever
     * their bit says; for example, on a new Article getFieldValue(WORDCOUNT) returns Integer 0,
     * not null. Use isSet to tell unset from a stored zero.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum fieldId) {
        ArticleField field = (ArticleField)fieldId;
        switch(field) {
        case ID:
            return id;

        case POS:
            return pos;

        case TITLE:
            return title;

        case CONTENT:
            return content;

        case STAGE:
            return stage;

        case GRADE:
            return grade;

        case CATEGORY:
            return category;

        case GENRE:
            return genre;

        case THEME:
            return theme;

        case WORDCOUNT:
            return Integer.valueOf(wordcount);

        case TAG:
            return tag;

        case STAR:
            return Integer.valueOf(star);

        case KEYWORDS:
            return keywords;

        case HITS:
            return Integer.valueOf(hits);

        case COUNTER:
            return counter;

        case SCORE:
            return Double.valueOf(score);
        }
        // Reached when the field matches none of the cases above, so the switch gives no return
        // value.
        throw new IllegalStateException();
    }

    /**
     * Generic presence test that routes to the per-field isSet methods, so strings and the enum
     * are checked for null and primitives are checked by their bit.
     */
    @Override
    public boolean isSet(TFieldIdEnum fieldId) {
        ArticleField field = (ArticleField)fieldId;
        // Checked explicitly so a null field gives IllegalArgumentException instead of the
        // NullPointerException the switch would throw.
        if(field == null)
            throw new IllegalArgumentException();
        switch(field) {
        case ID:
            return isSetId();

        case POS:
            return isSetPos();

        case TITLE:
            return isSetTitle();

        case CONTENT:
            return isSetContent();

        case STAGE:
            return isSetStage();

        case GRADE:
            return isSetGrade();

        case CATEGORY:
            return isSetCategory();

        case GENRE:
            return isSetGenre();

        case THEME:
            return isSetTheme();

        case WORDCOUNT:
            return isSetWordcount();

        case TAG:
            return isSetTag();

        case STAR:
            return isSetStar();

        case KEYWORDS:
            return isSetKeywords();

        case HITS:
            return isSetHits();

        case COUNTER:
            return isSetCounter();

        case SCORE:
            return isSetScore();
        }
        throw new IllegalStateException();
    }

    /**
     * Any object that is not an Article, including null, is unequal; the rest go to isEqualTo.
     */
    @Override
    public boolean equals(Object that) {
        if(that == null)
            return false;
        if(that instanceof Article)
            return isEqualTo((Article)that);
        else
            return false;
    }

    /**
     * Compares fields in id order and stops at the first difference. For each reference field,
     * both unset counts as equal, exactly one set is unequal, and both set are compared with
     * equals. For example, id null against id "a" returns false without looking further.
     */
    public final boolean isEqualTo(Article that) {
        if(that == null)
            return false;
        boolean this_present_id = isSetId();
        boolean that_present_id = that.isSetId();
        if(this_present_id || that_present_id) {
            if(!this_present_id || !that_present_id)
                return false;
            if(!id.equals(that.id))
                return false;
        }
        boolean this_present_pos = isSetPos();
        boolean that_present_pos = that.isSetPos();
        if(this_present_pos || that_present_pos) {
            if(!this_present_pos || !that_present_pos)
                return false;
            if(!pos.equals(that.pos))
                return false;
        }
        boolean this_present_title = isSetTitle();
        boolean that_present_title = that.isSetTitle();
        if(this_present_title || that_present_title) {
            if(!this_present_title || !that_present_title)
                return false;
            if(!title.equals(that.title))
                return false;
        }
        boolean this_present_content = isSetContent();
        boolean that_present_content = that.isSetContent();
        if(this_present_content || that_present_content) {
            if(!this_present_content || !that_present_content)
                return false;
            if(!content.equals(that.content))
                return false;
        }
        boolean this_present_stage = isSetStage();
        boolean that_present_stage = that.isSetStage();
        if(this_present_stage || that_present_stage) {
            if(!this_present_stage || !that_present_stage)
                return false;
            if(!stage.equals(that.stage))
                return false;
        }
        boolean this_present_grade = isSetGrade();
        boolean that_present_grade = that.isSetGrade();
        if(this_present_grade || that_present_grade) {
            if(!this_present_grade || !that_present_grade)
                return false;
            if(!grade.equals(that.grade))
                return false;
        }
        boolean this_present_category = isSetCategory();
        boolean that_present_category = that.isSetCategory();
        if(this_present_category || that_present_category) {
            if(!this_present_category || !that_present_category)
                return false;
            if(!category.equals(that.category))
                return false;
        }
        boolean this_present_genre = isSetGenre();
        boolean that_present_genre = that.isSetGenre();
        if(this_present_genre || that_present_genre) {
            if(!this_present_genre || !that_present_genre)
                return false;
            if(!genre.equals(that.genre))
                return false;
        }
        boolean this_present_theme = isSetTheme();
        boolean that_present_theme = that.isSetTheme();
        if(this_present_theme || that_present_theme) {
            if(!this_present_theme || !that_present_theme)
                return false;
            if(!theme.equals(that.theme))
                return false;
        }
        // The primitive fields are compared by value only, without their presence bits; an Article
        // with wordcount flagged as set and 0 matches one with the flag off and 0.
        if(wordcount != that.wordcount)
            return false;
        boolean this_present_tag = isSetTag();
        boolean that_present_tag = that.isSetTag();
        if(this_present_tag || that_present_tag) {
            if(!this_present_tag || !that_present_tag)
                return false;
            if(!tag.equals(that.tag))
                return false;
        }
        if(star != that.star)
            return false;
        boolean this_present_keywords = isSetKeywords();
        boolean that_present_keywords = that.isSetKeywords();
        if(this_present_keywords || that_present_keywords) {
            if(!this_present_keywords || !that_present_keywords)
                return false;
            if(!keywords.equals(that.keywords))
                return false;
        }
        if(hits != that.hits)
            return false;
        boolean this_present_counter = isSetCounter();
        boolean that_present_counter = that.isSetCounter();
        if(this_present_counter || that_present_counter) {
            if(!this_present_counter || !that_present_counter)
                return false;
            if(!counter.equals(that.counter))
                return false;
        }
        // Uses primitive ==, so a NaN score never equals another NaN, while 0.0 and -0.0 are
        // equal.
        return score == that.score;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders Articles field by field in id order. The argument must be an Article, otherwise the
     * cast throws ClassCastException, and a null argument throws NullPointerException at the
     * getClass call. Objects of different runtime classes are ordered by class name before any
     * field is checked.
     */
    @Override
    public int compareTo(Object other) {
        Article typedOther = (Article)other;
        int lastComparison;
        if(!getClass().equals(typedOther.getClass()))
            return getClass().getName().compareTo(typedOther.getClass().getName());
        // Presence is compared before value, and Boolean false sorts before true, so an unset
        // field sorts first: id unset against id "x" gives -1.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(typedOther.isSetId()));
        if(lastComparison != 0)
            return lastComparison;
        // Values are compared only when both sides have the field, because a presence mismatch has
        // already returned.
        if(isSetId()) {
            lastComparison = TBaseHelper.compareTo(id, typedOther.id);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetPos()).compareTo(Boolean.valueOf(typedOther.isSetPos()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetPos()) {
            lastComparison = TBaseHelper.compareTo(pos, typedOther.pos);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetTitle()).compareTo(Boolean.valueOf(typedOther.isSetTitle()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetTitle()) {
            lastComparison = TBaseHelper.compareTo(title, typedOther.title);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetContent()).compareTo(Boolean.valueOf(typedOther.isSetContent()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetContent()) {
            lastComparison = TBaseHelper.compareTo(content, typedOther.content);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetStage()).compareTo(Boolean.valueOf(typedOther.isSetStage()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetStage()) {
            lastComparison = TBaseHelper.compareTo(stage, typedOther.stage);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetGrade()).compareTo(Boolean.valueOf(typedOther.isSetGrade()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetGrade()) {
            lastComparison = TBaseHelper.compareTo(grade, typedOther.grade);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetCategory()).compareTo(Boolean.valueOf(typedOther.isSetCategory()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetCategory()) {
            lastComparison = TBaseHelper.compareTo(category, typedOther.category);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetGenre()).compareTo(Boolean.valueOf(typedOther.isSetGenre()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetGenre()) {
            lastComparison = TBaseHelper.compareTo(genre, typedOther.genre);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetTheme()).compareTo(Boolean.valueOf(typedOther.isSetTheme()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetTheme()) {
            lastComparison = TBaseHelper.compareTo(theme, typedOther.theme);
            if(lastComparison != 0)
                return lastComparison;
        }
        // From here the primitive fields are ordered by their bitfield flag first, so an unset
        // wordcount of 0 sorts before a set wordcount of 0.
        lastComparison = Boolean.valueOf(isSetWordcount()).compareTo(Boolean.valueOf(typedOther.isSetWordcount()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetWordcount()) {
            lastComparison = TBaseHelper.compareTo(wordcount, typedOther.wordcount);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetTag()).compareTo(Boolean.valueOf(typedOther.isSetTag()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetTag()) {
            lastComparison = TBaseHelper.compareTo(tag, typedOther.tag);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetStar()).compareTo(Boolean.valueOf(typedOther.isSetStar()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetStar()) {
            lastComparison = TBaseHelper.compareTo(star, typedOther.star);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetKeywords()).compareTo(Boolean.valueOf(typedOther.isSetKeywords()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetKeywords()) {
            lastComparison = TBaseHelper.compareTo(keywords, typedOther.keywords);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetHits()).compareTo(Boolean.valueOf(typedOther.isSetHits()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetHits()) {
            lastComparison = TBaseHelper.compareTo(hits, typedOther.hits);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetCounter()).compareTo(Boolean.valueOf(typedOther.isSetCounter()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetCounter()) {
            lastComparison = TBaseHelper.compareTo(counter, typedOther.counter);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetScore()).compareTo(Boolean.valueOf(typedOther.isSetScore()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetScore()) {
            // Only when score is set on both sides does the comparison reach the stored doubles;
            // TBaseHelper.compareTo does the comparison.
            lastComparison = TBaseHelper.compareTo(score, typedOther.score);
            if(lastComparison != 0)
                return lastComparison;
        }
        // Every field matched in presence and, where set, in value.
        return 0;
    }

    /**
     * Maps a numeric Thrift id (1 to 16 in the descriptors above) to its ArticleField through
     * ArticleField.findByThriftId.
     */
    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
        return ArticleField.findByThriftId(fieldId);
    }

    /**
     * Picks the factory that matches the protocol's scheme class and lets that scheme fill this
     * object from the input.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
         ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Same lookup as read; the chosen scheme writes this object's fields to the output.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists all sixteen fields in id order. Null references print as "null", and primitives print
     * their value whether or not they are flagged set, so a new Article shows "wordcount:0" and
     * "score:0.0". content and the other strings are appended in full.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Article(");
        sb.append("id:");
        if(id == null) {
            sb.append("null");
        } else {
            sb.append(id);
        }
        sb.append(", ");
        sb.append("pos:");
        if(pos == null) {
            sb.append("null");
        } else {
            sb.append(pos);
        }
        sb.append(", ");
        sb.append("title:");
        if(title == null) {
            sb.append("null");
        } else {
            sb.append(title);
        }
        sb.append(", ");
        sb.append("content:");
        if(content == null) {
            sb.append("null");
        } else {
            sb.append(content);
        }
        sb.append(", ");
        sb.append("stage:");
        if(stage == null) {
            sb.append("null");
        } else {
            sb.append(stage);
        }
        sb.append(", ");
        sb.append("grade:");
        if(grade == null) {
            sb.append("null");
        } else {
            sb.append(grade);
        }
        sb.append(", ");
        sb.append("category:");
        if(category == null) {
            sb.append("null");
        } else {
            sb.append(category);
        }
        sb.append(", ");
        sb.append("genre:");
        if(genre == null) {
            sb.append("null");
        } else {
            sb.append(genre);
        }
        sb.append(", ");
        sb.append("theme:");
        if(theme == null) {
            sb.append("null");
        } else {
            sb.append(theme);
        }
        sb.append(", ");
        sb.append("wordcount:");
        sb.append(wordcount);
        sb.append(", ");
        sb.append("tag:");
        if(tag == null) {
            sb.append("null");
        } else {
            sb.append(tag);
        }
        sb.append(", ");
        sb.append("star:");
        sb.append(star);
        sb.append(", ");
        sb.append("keywords:");
        if(keywords == null) {
            sb.append("null");
        } else {
            sb.append(keywords);
        }
        sb.append(", ");
        sb.append("hits:");
        sb.append(hits);
        sb.append(", ");
        sb.append("counter:");
        if(counter == null) {
            sb.append("null");
        } else {
            sb.append(counter);
        }
        sb.append(", ");
        sb.append("score:");
        sb.append(score);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has an empty body, so any mix of set and unset fields passes; since it is static, it checks
     * no instance.
     */
    public static void validate() {
    }

}
