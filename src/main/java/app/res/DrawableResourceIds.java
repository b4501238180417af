/*
 * Holds 117 int compile-time constants whose values fill the run 2131231127 through 2131231243
 * with no gaps and no repeats. Names pair a letter with an optional digit suffix, and each step up
 * in suffix adds 52 to the value, so the uppercase, lowercase and suffixed groups interleave in
 * blocks of 26. Because the values are constant expressions, other classes copy them in when they
 * are compiled and may use them as switch case labels, so a changed value reaches only code that
 * is recompiled.
 */
package app.res;

/**
 * Final with no declared constructor, so it cannot be subclassed but keeps Java's implicit public
 * no-argument constructor; every member is static, so an instance holds nothing.
 */
public final class DrawableResourceIds {
    /**
     * Uppercase A through Z take 2131231153 through 2131231178, one apart in alphabet order;
     * drawableZ is 2131231153 plus 25.
     */
    public static final int drawableA = 2131231153;
    /**
     * Each uppercase zero-suffixed constant is its base plus 52, for example 2131231153 + 52 =
     * 2131231205, which puts A0 through Z0 at 2131231205 through 2131231230.
     */
    public static final int drawableA0 = 2131231205;
    
    public static final int drawableB = 2131231154;
    public static final int drawableB0 = 2131231206;
    
    public static final int drawableC = 2131231155;
    public static final int drawableC0 = 2131231207;
    
    public static final int drawableD = 2131231156;
    public static final int drawableD0 = 2131231208;
    
    public static final int drawableE = 2131231157;
    public static final int drawableE0 = 2131231209;
    
    public static final int drawableF = 2131231158;
    public static final int drawableF0 = 2131231210;
    
    public static final int drawableG = 2131231159;
    public static final int drawableG0 = 2131231211;
    
    public static final int drawableH = 2131231160;
    public static final int drawableH0 = 2131231212;
    
    public static final int drawableI = 2131231161;
    public static final int drawableI0 = 2131231213;
    
    public static final int drawableJ = 2131231162;
    public static final int drawableJ0 = 2131231214;
    
    public static final int drawableK = 2131231163;
    public static final int drawableK0 = 2131231215;
    
    public static final int drawableL = 2131231164;
    public static final int drawableL0 = 2131231216;
    
    public static final int drawableM = 2131231165;
    public static final int drawableM0 = 2131231217;
    
    public static final int drawableN = 2131231166;
    public static final int drawableN0 = 2131231218;
    
    public static final int drawableO = 2131231167;
    public static final int drawableO0 = 2131231219;
    
    public static final int drawableP = 2131231168;
    public static final int drawableP0 = 2131231220;
    
    public static final int drawableQ = 2131231169;
    public static final int drawableQ0 = 2131231221;
    
    public static final int drawableR = 2131231170;
    public static final int drawableR0 = 2131231222;
    
    public static final int drawableS = 2131231171;
    public static final int drawableS0 = 2131231223;
    
    public static final int drawableT = 2131231172;
    public static final int drawableT0 = 2131231224;
    
    public static final int drawableU = 2131231173;
    public static final int drawableU0 = 2131231225;
    
    public static final int drawableV = 2131231174;
    public static final int drawableV0 = 2131231226;
    
    public static final int drawableW = 2131231175;
    public static final int drawableW0 = 2131231227;
    
    public static final int drawableX = 2131231176;
    public static final int drawableX0 = 2131231228;
    
    public static final int drawableY = 2131231177;
    public static final int drawableY0 = 2131231229;
    
    /**
     * drawableZ ends the uppercase base block at 2131231178, and the next value, 2131231179, is
     * taken by drawableLowerA0.
     */
    public static final int drawableZ = 2131231178;
    public static final int drawableZ0 = 2131231230;
    
    /**
     * Lowercase base constants sit below all others, at 2131231127 through 2131231152, so the
     * lowercase block comes first in value order even though it is declared after the uppercase
     * one.
     */
    public static final int drawableLowerA = 2131231127;
    /**
     * Lowercase zero-suffixed values are the base plus 52, e.g. 2131231127 + 52 = 2131231179,
     * directly after drawableZ.
     */
    public static final int drawableLowerA0 = 2131231179;
    /**
     * The one-suffix adds a further 52, 2131231179 + 52 = 2131231231, directly after drawableZ0 at
     * 2131231230.
     */
    public static final int drawableLowerA1 = 2131231231;
    
    public static final int drawableLowerB = 2131231128;
    public static final int drawableLowerB0 = 2131231180;
    public static final int drawableLowerB1 = 2131231232;
    
    public static final int drawableLowerC = 2131231129;
    public static final int drawableLowerC0 = 2131231181;
    public static final int drawableLowerC1 = 2131231233;
    
    public static final int drawableLowerD = 2131231130;
    public static final int drawableLowerD0 = 2131231182;
    public static final int drawableLowerD1 = 2131231234;
    
    public static final int drawableLowerE = 2131231131;
    public static final int drawableLowerE0 = 2131231183;
    public static final int drawableLowerE1 = 2131231235;
    
    public static final int drawableLowerF = 2131231132;
    public static final int drawableLowerF0 = 2131231184;
    public static final int drawableLowerF1 = 2131231236;
    
    public static final int drawableLowerG = 2131231133;
    public static final int drawableLowerG0 = 2131231185;
    public static final int drawableLowerG1 = 2131231237;
    
    public static final int drawableLowerH = 2131231134;
    public static final int drawableLowerH0 = 2131231186;
    public static final int drawableLowerH1 = 2131231238;
    
    public static final int drawableLowerI = 2131231135;
    public static final int drawableLowerI0 = 2131231187;
    public static final int drawableLowerI1 = 2131231239;
    
    public static final int drawableLowerJ = 2131231136;
    public static final int drawableLowerJ0 = 2131231188;
    public static final int drawableLowerJ1 = 2131231240;
    
    public static final int drawableLowerK = 2131231137;
    public static final int drawableLowerK0 = 2131231189;
    public static final int drawableLowerK1 = 2131231241;
    
    public static final int drawableLowerL = 2131231138;
    public static final int drawableLowerL0 = 2131231190;
    public static final int drawableLowerL1 = 2131231242;
    
    public static final int drawableLowerM = 2131231139;
    public static final int drawableLowerM0 = 2131231191;
    /**
     * drawableLowerM1, at 2131231243, is the last one-suffixed constant and the highest value in
     * the class; letters N through Z have only a base and a zero-suffixed entry.
     */
    public static final int drawableLowerM1 = 2131231243;
    
    public static final int drawableLowerN = 2131231140;
    /**
     * From here each letter has two constants, the base and the base plus 52, e.g. 2131231140 and
     * 2131231192.
     */
    public static final int drawableLowerN0 = 2131231192;
    
    public static final int drawableLowerO = 2131231141;
    public static final int drawableLowerO0 = 2131231193;
    
    public static final int drawableLowerP = 2131231142;
    public static final int drawableLowerP0 = 2131231194;
    
    public static final int drawableLowerQ = 2131231143;
    public static final int drawableLowerQ0 = 2131231195;
    
    public static final int drawableLowerR = 2131231144;
    public static final int drawableLowerR0 = 2131231196;
    
    public static final int drawableLowerS = 2131231145;
    public static final int drawableLowerS0 = 2131231197;
    
    public static final int drawableLowerT = 2131231146;
    public static final int drawableLowerT0 = 2131231198;
    
    public static final int drawableLowerU = 2131231147;
    public static final int drawableLowerU0 = 2131231199;
    
    public static final int drawableLowerV = 2131231148;
    public static final int drawableLowerV0 = 2131231200;
    
    public static final int drawableLowerW = 2131231149;
    public static final int drawableLowerW0 = 2131231201;
    
    public static final int drawableLowerX = 2131231150;
    public static final int drawableLowerX0 = 2131231202;
    
    public static final int drawableLowerY = 2131231151;
    public static final int drawableLowerY0 = 2131231203;
    
    public static final int drawableLowerZ = 2131231152;
    /**
     * drawableLowerZ0 at 2131231204 sits one below drawableA0 at 2131231205, so every value inside
     * the run is taken; distinct values matter wherever two of these appear as case labels in one
     * switch, since duplicate labels fail to compile.
     */
    public static final int drawableLowerZ0 = 2131231204;
}
