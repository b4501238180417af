/*
 * Holds 125 int compile-time constants named by letter and digit suffix: uppercase base and
 * zero-suffixed, and lowercase base, zero-suffixed and one-suffixed. Unlike the drawable and view
 * tables, the gap between a constant and its suffixed partner is not fixed. It is 52 for some
 * letters and 55 for others, and several lowercase bases sit far apart, so no value can be worked
 * out from another by adding an offset. Values are copied into other classes at compile time, so
 * edits need every user rebuilt.
 */
package app.res;

/**
 * Final and static-only, like the other tables here; the implicit no-argument constructor is its
 * only one.
 */
public final class StringResourceIds {
    /**
     * Uppercase bases run A through Z at 2131886312 through 2131886337, one apart.
     */
    public static final int stringA = 2131886312;
    /**
     * For A through L the zero-suffixed value is the base plus 52, 2131886312 + 52 = 2131886364,
     * giving 2131886364 through 2131886375.
     */
    public static final int stringA0 = 2131886364;
    
    public static final int stringB = 2131886313;
    public static final int stringB0 = 2131886365;
    
    public static final int stringC = 2131886314;
    public static final int stringC0 = 2131886366;
    
    public static final int stringD = 2131886315;
    public static final int stringD0 = 2131886367;
    
    public static final int stringE = 2131886316;
    public static final int stringE0 = 2131886368;
    
    public static final int stringF = 2131886317;
    public static final int stringF0 = 2131886369;
    
    public static final int stringG = 2131886318;
    public static final int stringG0 = 2131886370;
    
    public static final int stringH = 2131886319;
    public static final int stringH0 = 2131886371;
    
    public static final int stringI = 2131886320;
    public static final int stringI0 = 2131886372;
    
    public static final int stringJ = 2131886321;
    public static final int stringJ0 = 2131886373;
    
    public static final int stringK = 2131886322;
    public static final int stringK0 = 2131886374;
    
    public static final int stringL = 2131886323;
    public static final int stringL0 = 2131886375;
    
    public static final int stringM = 2131886324;
    /**
     * From M on the offset becomes 55, 2131886324 + 55 = 2131886379, so 2131886376 through
     * 2131886378 belong to no constant in this class, and Z0 ends at 2131886392.
     */
    public static final int stringM0 = 2131886379;
    
    public static final int stringN = 2131886325;
    public static final int stringN0 = 2131886380;
    
    public static final int stringO = 2131886326;
    public static final int stringO0 = 2131886381;
    
    public static final int stringP = 2131886327;
    public static final int stringP0 = 2131886382;
    
    public static final int stringQ = 2131886328;
    public static final int stringQ0 = 2131886383;
    
    public static final int stringR = 2131886329;
    public static final int stringR0 = 2131886384;
    
    public static final int stringS = 2131886330;
    public static final int stringS0 = 2131886385;
    
    public static final int stringT = 2131886331;
    public static final int stringT0 = 2131886386;
    
    public static final int stringU = 2131886332;
    public static final int stringU0 = 2131886387;
    
    public static final int stringV = 2131886333;
    public static final int stringV0 = 2131886388;
    
    public static final int stringW = 2131886334;
    public static final int stringW0 = 2131886389;
    
    public static final int stringX = 2131886335;
    public static final int stringX0 = 2131886390;
    
    public static final int stringY = 2131886336;
    public static final int stringY0 = 2131886391;
    
    public static final int stringZ = 2131886337;
    public static final int stringZ0 = 2131886392;
    
    /**
     * stringLowerA and stringLowerB, 2131886107 and 2131886108, lie far below the other constants
     * here; their zero-suffixed partners are 231 higher, not 52.
     */
    public static final int stringLowerA = 2131886107;
    public static final int stringLowerA0 = 2131886338;
    /**
     * Lowercase one-suffixed values start at 2131886393, one after stringZ0, and climb by one per
     * letter.
     */
    public static final int stringLowerA1 = 2131886393;
    
    public static final int stringLowerB = 2131886108;
    public static final int stringLowerB0 = 2131886339;
    public static final int stringLowerB1 = 2131886394;
    
    /**
     * stringLowerC is 2131886265, 157 above stringLowerB, and stringLowerD is 2131886288, so the
     * lowercase bases are not one apart before E.
     */
    public static final int stringLowerC = 2131886265;
    public static final int stringLowerC0 = 2131886340;
    public static final int stringLowerC1 = 2131886395;
    
    public static final int stringLowerD = 2131886288;
    public static final int stringLowerD0 = 2131886341;
    public static final int stringLowerD1 = 2131886396;
    
    /**
     * From E through Z the lowercase bases are consecutive, 2131886290 through 2131886311, ending
     * one below stringA; 2131886289 is skipped between D and E.
     */
    public static final int stringLowerE = 2131886290;
    public static final int stringLowerE0 = 2131886342;
    public static final int stringLowerE1 = 2131886397;
    
    public static final int stringLowerF = 2131886291;
    public static final int stringLowerF0 = 2131886343;
    public static final int stringLowerF1 = 2131886398;
    
    public static final int stringLowerG = 2131886292;
    public static final int stringLowerG0 = 2131886344;
    public static final int stringLowerG1 = 2131886399;
    
    public static final int stringLowerH = 2131886293;
    public static final int stringLowerH0 = 2131886345;
    public static final int stringLowerH1 = 2131886400;
    
    public static final int stringLowerI = 2131886294;
    public static final int stringLowerI0 = 2131886346;
    public static final int stringLowerI1 = 2131886401;
    
    public static final int stringLowerJ = 2131886295;
    public static final int stringLowerJ0 = 2131886347;
    public static final int stringLowerJ1 = 2131886402;
    
    public static final int stringLowerK = 2131886296;
    public static final int stringLowerK0 = 2131886348;
    public static final int stringLowerK1 = 2131886403;
    
    public static final int stringLowerL = 2131886297;
    public static final int stringLowerL0 = 2131886349;
    public static final int stringLowerL1 = 2131886404;
    
    public static final int stringLowerM = 2131886298;
    public static final int stringLowerM0 = 2131886350;
    public static final int stringLowerM1 = 2131886405;
    
    public static final int stringLowerN = 2131886299;
    public static final int stringLowerN0 = 2131886351;
    public static final int stringLowerN1 = 2131886406;
    
    public static final int stringLowerO = 2131886300;
    public static final int stringLowerO0 = 2131886352;
    public static final int stringLowerO1 = 2131886407;
    
    public static final int stringLowerP = 2131886301;
    public static final int stringLowerP0 = 2131886353;
    public static final int stringLowerP1 = 2131886408;
    
    public static final int stringLowerQ = 2131886302;
    public static final int stringLowerQ0 = 2131886354;
    public static final int stringLowerQ1 = 2131886409;
    
    public static final int stringLowerR = 2131886303;
    public static final int stringLowerR0 = 2131886355;
    public static final int stringLowerR1 = 2131886410;
    
    public static final int stringLowerS = 2131886304;
    public static final int stringLowerS0 = 2131886356;
    public static final int stringLowerS1 = 2131886411;
    
    public static final int stringLowerT = 2131886305;
    public static final int stringLowerT0 = 2131886357;
    public static final int stringLowerT1 = 2131886412;
    
    public static final int stringLowerU = 2131886306;
    public static final int stringLowerU0 = 2131886358;
    /**
     * stringLowerU1 breaks the run: stringLowerT1 is 2131886412, but this value is 2131886441, 29
     * higher, so the count of one-suffixed entries does not match their value span.
     */
    public static final int stringLowerU1 = 2131886441;
    
    public static final int stringLowerV = 2131886307;
    /**
     * V through Z have no one-suffixed constant, only a base and a zero-suffix.
     */
    public static final int stringLowerV0 = 2131886359;
    
    public static final int stringLowerW = 2131886308;
    public static final int stringLowerW0 = 2131886360;
    
    public static final int stringLowerX = 2131886309;
    public static final int stringLowerX0 = 2131886361;
    
    public static final int stringLowerY = 2131886310;
    public static final int stringLowerY0 = 2131886362;
    
    public static final int stringLowerZ = 2131886311;
    /**
     * stringLowerZ0, 2131886363, is one below stringA0, so the lowercase zero-suffixed block is
     * followed straight away by the uppercase one.
     */
    public static final int stringLowerZ0 = 2131886363;
}
