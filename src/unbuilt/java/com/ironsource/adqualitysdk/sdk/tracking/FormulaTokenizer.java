/*
 * Splits a formula string into tokens in one left-to-right pass. Punctuation and operators are
 * recognised by their character, with a look at the next character to form two-character operators
 * such as ++, <=, && and ||. Quoted strings, names, numbers and variables are matched with
 * precompiled patterns through findMatch at the current position. Token objects come from a shared
 * TokenFactory created on first use. A character that starts no token is reported through
 * ErrorReporter with its position and skipped, so scanning goes on and the tokens that could be
 * formed are still returned.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import dramerex.i6;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.config.component.common.express.operator.x_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FormulaTokenizer {

    /**
     * When true, findMatch reuses one Matcher per pattern from a map held by matcherCache instead
     * of creating a new Matcher on each call.
     */
    public static volatile boolean useThreadLocalMatchers;
    public static final Pattern namePattern;
    public static final Pattern quotedPattern;
    public static final Pattern singleQuotedPattern;
    public static final Pattern numberPattern;
    public static final Pattern variablePattern;
    public static final Pattern qualifiedNamePattern;
    public static final MatcherCache matcherCache;

    static {
        StringFog.decrypt("", "");
        String s_ = StringFog.decrypt("", "");
        namePattern = Pattern.compile(s_);

        s_ = StringFog.decrypt("", "");
        quotedPattern = Pattern.compile(s_);

        s_ = StringFog.decrypt("", "");
        singleQuotedPattern = Pattern.compile(s_);

        s_ = StringFog.decrypt("", "");
        numberPattern = Pattern.compile(s_);

        s_ = StringFog.decrypt("", "");
        variablePattern = Pattern.compile(s_);

        s_ = StringFog.decrypt("", "");
        qualifiedNamePattern = Pattern.compile(s_);

        matcherCache = new MatcherCache();
    }

    public static ArrayList tokenize(String config, String where, String value) {
        // lazily created shared token factory
        TokenFactory factory;
        // Locking on the TokenFactory class means concurrent first calls to tokenize create only
        // one factory between them.
        synchronized (TokenFactory.class) {
            factory = TokenFactory.instance;
            if (factory == null) {
                factory = new TokenFactory();
                TokenFactory.instance = factory;
            }
        }
        ArrayList tokens = new ArrayList<>();
        int i = 0;
        char ch;
        char nextCh;
        while (i < value.length()) {
            ch = value.charAt(i);
            // Validate the next character
            nextCh = i + 1 < value.length() ? value.charAt(i + 1) : '\0';
            switch (ch) {
                case '\n':
                    i++;
                    break;
                case '+':
                case '-':
                    // "++" and "--" become a single operator. A lone '+' or '-' is a symbol token,
                    // taken from the factory's per-character array when useSymbolCache is set.
                    if (nextCh == ch) {
                        tokens.add(factory.createOperator(ch, nextCh));
                        i += 2;
                    } else {
                        tokens.add(!factory.useSymbolCache
                                ? new Token(TokenType.SYMBOL, String.valueOf(ch))
                                : factory.symbolTokens[ch]);
                        i++;
                    }
                    break;
                case '.':
                case '/':
                case ',':
                case '*':
                case '(':
                case ')':
                case ':':
                case '?':
                case ';':
                case '%':
                case '[':
                case ']':
                case '{':
                case '}':
                    // Single-character symbols need no lookahead; with useSymbolCache they reuse
                    // the token stored at the character's index in symbolTokens.
                    tokens.add(!factory.useSymbolCache
                            ? new Token(TokenType.SYMBOL, String.valueOf(ch))
                            : factory.symbolTokens[ch]);
                    i++;
                    break;
                case '<':
                case '=':
                case '>':
                case '!':
                    // Forms "<=", "==", ">=" and "!="; otherwise the character stands alone as a
                    // symbol.
                    if (nextCh == '=') {
                        tokens.add(factory.createOperator(ch, nextCh));
                        i += 2;
                    } else {
                        tokens.add(!factory.useSymbolCache
                                ? new Token(TokenType.SYMBOL, String.valueOf(ch))
                                : factory.symbolTokens[ch]);
                        i++;
                    }
                    break;
                case '"': {
                    String str = findMatch(quotedPattern, value, i);
                    // An unmatched opening quote is reported with its index, and only that one
                    // character is skipped, so scanning resumes just after the quote.
                    if (str == null) {
                        ErrorReporter.report(x_2.i("", "", config),
                                MessageFormatter.format("", "",
                                        new StringBuilder().append(StringFog.decrypt("", "")).append(i), where),
                                null, null);
                        i++;
                    } else {
                        String stringValue = i6.i(1, 1, str);
                        tokens.add(factory.createString(stringValue));
                        i += stringValue.length();
                        i += 2;
                    }
                    break;
                }

                case '\'': {
                    String str = findMatch(singleQuotedPattern, value, i);
                    if (str == null) {
                        ErrorReporter.report(x_2.i("", "", config),
                                MessageFormatter.format("", "",
                                        new StringBuilder().append(StringFog.decrypt("", "")).append(i), where),
                                null, null);
                        i++;
                    } else {
                        String stringValue = i6.i(1, 1, str);
                        // A one-character value such as A becomes a value token holding its
                        // character code, "65"; longer values stay string tokens.
                        if (stringValue.length() == 1) {
                            tokens.add(factory.createValue(String.valueOf((int) (stringValue.charAt(0)))));
                        } else {
                            tokens.add(factory.createString(stringValue));
                        }

                        i += stringValue.length();
                        i += 2;
                    }
                    break;
                }
                // A lone '|' or '&' falls through to the default case, where the name, number and
                // variable patterns are tried and it is otherwise reported.
                case '|':
                case '&':
                    if (nextCh == ch) {
                        tokens.add(factory.createOperator(ch, nextCh));
                        i += 2;
                        break;
                    }
                    // a single '|' or '&' is handled like any other character
                default: {
                    if (Character.isWhitespace(ch)) {
                        i++;
                        break;
                    }
                    // no validation for subsequent characters in a name;
                    // take as many characters as potentially match names
                    String str = findMatch(namePattern, value, i);
                    if (!TextUtils.isEmpty(str)) {
                        // A dot right after the name means it may be qualified, so the
                        // qualified-name pattern is tried from the same start. When it matches, it
                        // wins and the token is built directly rather than through the factory.
                        boolean mightBeQualified = i + str.length() < value.length() && value.charAt(i + str.length()) == '.';
                        if (mightBeQualified) {
                            // match as many characters as can be matched,
                            // even impossible qualified names
                            String qualified = findMatch(qualifiedNamePattern, value, i);
                            if (!TextUtils.isEmpty(qualified)) {
                                tokens.add(new Token(TokenType.QUALIFIED_NAME, qualified));
                                i += qualified.length();
                                break;
                            }
                        }
                        tokens.add(factory.createName(str));
                        i += str.length();
                        break;
                    }
                    // Numbers are tried only after the name pattern gave nothing, and variables
                    // only after both.
                    str = findMatch(numberPattern, value, i);
                    if (!TextUtils.isEmpty(str)) {
                        tokens.add(factory.createNumber(str));
                        i += str.length();
                        break;
                    }
                    str = findMatch(variablePattern, value, i);
                    if (!TextUtils.isEmpty(str)) {
                        tokens.add(factory.createValue(str));
                        i += str.length();
                        break;
                    }
                    // unexpected character: report it and skip it
                    ErrorReporter.report(x_2.i("", "", config),
                            MessageFormatter.format("", "",
                                    new StringBuilder().append(StringFog.decrypt("", "")).append(ch)
                                            .append(StringFog.decrypt("", "")).append(i), where),
                            null, null);
                    i++;
                    break;
                }
            }
        }
        return tokens;
    }

    /**
     * Returns the text of the first match in value from position to the end, or null when there is
     * none; callers also treat an empty match as no match.
     */
    public static String findMatch(Pattern pattern, String value, int position) {
        Matcher matcher;
        if (useThreadLocalMatchers) {
            Map<Pattern, Matcher> matchers = (Map<Pattern, Matcher>) matcherCache.get();
            matcher = matchers.get(pattern);
            // reuse matcher if it exists
            if (matcher == null) {
                // Each pattern gets one matcher, which is then reset to each new input instead of
                // being allocated again.
                matcher = pattern.matcher("");
                matchers.put(pattern, matcher);
            }
            // reset matcher to reuse
            matcher.reset(value);
        } else {
            // create new matcher
            matcher = pattern.matcher(value);
        }
        // Limiting the region makes the search begin at the current scan position rather than at
        // the start of value.
        matcher.region(position, value.length());
        if (matcher.find()) {
            return value.substring(matcher.start(), matcher.end());
        } else {
            return null;
        }
    }
}
