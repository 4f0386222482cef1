package com.dratavo.protocol;

/**
 * The pages a sublayer applies to, parsed from its pagesRange (SublayerContent.pageMatcher).
 * The app reads none of its fields.
 */
public class NumberExpression {
}
