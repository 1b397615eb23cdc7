/*
 * Wraps fastjson parsing and serialisation so that failures yield null or an empty string instead
 * of exceptions. Parsing first uses fastjson's defaults. If that fails with a "Rounding necessary"
 * message anywhere in the cause chain, it retries once with a private ParserConfig. That config's
 * int and long deserializers accept decimals, numeric strings, blanks and "null", truncating
 * fractions and logging a warning. Other failures, and failures of the retry, are logged in debug
 * mode and return null.
 */
package com.jalrator.android.framework.data;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

public class ZJson {
    /**
     * Built once when the class loads. It is a separate ParserConfig, so only the fallback path
     * parses leniently.
     */
    private static final ParserConfig parserConfig = createParserConfig();

    private static ParserConfig createParserConfig() {
        ParserConfig parserConfig = new ParserConfig();
        ObjectDeserializer intDeserializer = new LenientIntegerDeserializer();
        ObjectDeserializer longDeserializer = new LenientLongDeserializer();
        parserConfig.putDeserializer(int.class, intDeserializer);
        parserConfig.putDeserializer(Integer.class, intDeserializer);
        parserConfig.putDeserializer(long.class, longDeserializer);
        parserConfig.putDeserializer(Long.class, longDeserializer);
        return parserConfig;
    }

    /**
     * Walks the whole cause chain because the rounding error may be wrapped. "Rounding necessary"
     * is the message BigDecimal's exact conversions throw when a fraction would be lost.
     */
    private static boolean isPrecisionError(Throwable throwable) {
        Throwable current = throwable;
        while (current != null) {
            String message = current.getMessage();
            if (message != null && message.contains("Rounding necessary")) {
                return true;
            }
            current = current.getCause();
        }
        return false;
    }

    private static void logParseError(String json, Exception e) {
        if (ZData.debug) {
            Log.d("JSON", "无法解析json", e);
            Log.d("JSON", json);
        }
    }

    private static void logDecimalTruncation(Object field, BigDecimal value) {
        // Warns only when a real fraction is dropped. 3.5 and 2.50 log, while 2.00 strips to 2
        // with scale 0 and stays silent.
        if (value.scale() > 0 && value.stripTrailingZeros().scale() > 0) {
            Log.w("JSON", "JSON decimal value is parsed as integer field, field=" + field + ", value=" + value.toPlainString());
        }
    }

    public static <T> T parseObject(String json, Class<T> clz) {
        try {
            return JSON.parseObject(json, clz);
        } catch (Exception e) {
            if (isPrecisionError(e)) {
                try {
                    Log.w("JSON", "JSON number precision fallback: " + clz.getName(), e);
                    return JSON.parseObject(json, clz, parserConfig, JSON.DEFAULT_PARSER_FEATURE);
                } catch (Exception e1) {
                    logParseError(json, e1);
                    return null;
                }
            }
            logParseError(json, e);
            return null;
        }
    }

    /**
     * The fallback builds the type ArrayList<clz> by hand so the lenient config can be applied
     * through parseObject.
     */
    public static <T> ArrayList<T> parseArray(String json, Class<T> clz) {
        try {
            return (ArrayList<T>) JSON.parseArray(json, clz);
        } catch (Exception e) {
            if (isPrecisionError(e)) {
                try {
                    Log.w("JSON", "JSON number precision fallback: ArrayList<" + clz.getName() + ">", e);
                    return JSON.parseObject(
                            json,
                            new ParameterizedTypeImpl(new Type[]{clz}, null, ArrayList.class),
                            parserConfig,
                            JSON.DEFAULT_PARSER_FEATURE);
                } catch (Exception e1) {
                    logParseError(json, e1);
                    return null;
                }
            }
            logParseError(json, e);
            return null;
        }
    }

    /**
     * Returns "" on failure, and OkHttpImp then sends that as the JSON request body.
     */
    public static String toJson(Object o) {
        try {
            return JSON.toJSONString(o);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * parser.parse() reads the next value as a generic object and asInt converts it; fieldName
     * only feeds the truncation log. Registered for both int and Integer, so a JSON null becomes 0
     * rather than null, even for Integer fields.
     */
    private static class LenientIntegerDeserializer implements ObjectDeserializer {
        @Override
        public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            return (T) Integer.valueOf(asInt(parser.parse(), fieldName));
        }
    }

    private static class LenientLongDeserializer implements ObjectDeserializer {
        @Override
        public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            return (T) Long.valueOf(asLong(parser.parse(), fieldName));
        }
    }

    /**
     * A null value gives 0. A BigDecimal truncates toward zero with a warning, so -3.7 gives -3. A
     * BigInteger keeps only its low 32 bits on overflow, and other Numbers use their own
     * intValue(). Strings are trimmed; blank or "null" gives 0, and the rest are parsed as
     * BigDecimal, so " 12.9 " gives 12 and "abc" throws NumberFormatException. Any other type
     * throws, which makes the whole parse return null.
     */
    private static int parseInt(Object object, Object fieldName) {
        if (object == null) {
            return 0;
        } else if (object instanceof BigDecimal) {
            BigDecimal value = (BigDecimal) object;
            logDecimalTruncation(fieldName, value);
            return value.intValue();
        } else if (object instanceof BigInteger) {
            return ((BigInteger) object).intValue();
        } else if (object instanceof Number) {
            return ((Number) object).intValue();
        } else if (object instanceof String) {
            String strVal = ((String) object).trim();
            if (strVal.length() == 0 || "null".equals(strVal)) {
                return 0;
            }
            BigDecimal value = new BigDecimal(strVal);
            logDecimalTruncation(fieldName, value);
            return value.intValue();
        } else {
            throw new NumberFormatException("can not cast to int, value : " + object);
        }
    }

    /**
     * Follows the same rules as parseInt but with 64-bit results; for example, "9.99" gives 9 with
     * a warning.
     */
    private static long parseLong(Object object, Object fieldName) {
        if (object == null) {
            return 0;
        } else if (object instanceof BigDecimal) {
            BigDecimal value = (BigDecimal) object;
            logDecimalTruncation(fieldName, value);
            return value.longValue();
        } else if (object instanceof BigInteger) {
            return ((BigInteger) object).longValue();
        } else if (object instanceof Number) {
            return ((Number) object).longValue();
        } else if (object instanceof String) {
            String strVal = ((String) object).trim();
            if (strVal.length() == 0 || "null".equals(strVal)) {
                return 0;
            }
            BigDecimal value = new BigDecimal(strVal);
            logDecimalTruncation(fieldName, value);
            return value.longValue();
        } else {
            throw new NumberFormatException("can not cast to long, value : " + object);
        }
    }

    static int asInt(Object object, Object fieldName) {
        return parseInt(object, fieldName);
    }

    static long asLong(Object object, Object fieldName) {
        return parseLong(object, fieldName);
    }
}
