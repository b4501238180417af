/*
 * Holds 192 int compile-time constants named by letter and a digit suffix of up to 2. Apart from
 * viewLowerA, viewLowerB and viewLowerC, their values fill 2131362523 through 2131362711 without
 * gaps or repeats, in blocks of 26 that alternate lowercase and uppercase and step up by suffix.
 * Within that run a name and its next suffix are always 52 apart, so viewA1 is viewA + 104, yet
 * each value is its own literal and nothing here computes one from another. As constant
 * expressions they are inlined into referencing classes and can serve as switch case labels, where
 * their distinct values keep labels from clashing.
 */
package app.res;

/**
 * Final, with only static members and Java's implicit constructor, so nothing depends on an
 * instance.
 */
public final class ViewResourceIds {
    /**
     * Uppercase bases A through Z take 2131362546 through 2131362571, directly after viewLowerZ at
     * 2131362545.
     */
    public static final int viewA = 2131362546;
    /**
     * Zero-suffixed uppercase values are the base plus 52, 2131362546 + 52 = 2131362598, which
     * follows viewLowerZ0 at 2131362597.
     */
    public static final int viewA0 = 2131362598;
    /**
     * The one-suffix adds another 52, 2131362598 + 52 = 2131362650, right after viewLowerZ1.
     */
    public static final int viewA1 = 2131362650;
    /**
     * The two-suffix adds 52 again, 2131362650 + 52 = 2131362702; only A through J have one,
     * ending at 2131362711, the highest value in the class.
     */
    public static final int viewA2 = 2131362702;
    
    public static final int viewB = 2131362547;
    public static final int viewB0 = 2131362599;
    public static final int viewB1 = 2131362651;
    public static final int viewB2 = 2131362703;
    
    public static final int viewC = 2131362548;
    public static final int viewC0 = 2131362600;
    public static final int viewC1 = 2131362652;
    public static final int viewC2 = 2131362704;
    
    public static final int viewD = 2131362549;
    public static final int viewD0 = 2131362601;
    public static final int viewD1 = 2131362653;
    public static final int viewD2 = 2131362705;
    
    public static final int viewE = 2131362550;
    public static final int viewE0 = 2131362602;
    public static final int viewE1 = 2131362654;
    public static final int viewE2 = 2131362706;
    
    public static final int viewF = 2131362551;
    public static final int viewF0 = 2131362603;
    public static final int viewF1 = 2131362655;
    public static final int viewF2 = 2131362707;
    
    public static final int viewG = 2131362552;
    public static final int viewG0 = 2131362604;
    public static final int viewG1 = 2131362656;
    public static final int viewG2 = 2131362708;
    
    public static final int viewH = 2131362553;
    public static final int viewH0 = 2131362605;
    public static final int viewH1 = 2131362657;
    public static final int viewH2 = 2131362709;
    
    public static final int viewI = 2131362554;
    public static final int viewI0 = 2131362606;
    public static final int viewI1 = 2131362658;
    public static final int viewI2 = 2131362710;
    
    public static final int viewJ = 2131362555;
    public static final int viewJ0 = 2131362607;
    public static final int viewJ1 = 2131362659;
    /**
     * viewJ2 at 2131362711 is the last two-suffixed uppercase entry; K's base plus 156 would be
     * 2131362712, one past the top of the run.
     */
    public static final int viewJ2 = 2131362711;
    
    public static final int viewK = 2131362556;
    public static final int viewK0 = 2131362608;
    /**
     * From K on, uppercase letters stop at the one-suffix, e.g. viewK1 = 2131362556 + 104 =
     * 2131362660.
     */
    public static final int viewK1 = 2131362660;
    
    public static final int viewL = 2131362557;
    public static final int viewL0 = 2131362609;
    public static final int viewL1 = 2131362661;
    
    public static final int viewM = 2131362558;
    public static final int viewM0 = 2131362610;
    public static final int viewM1 = 2131362662;
    
    public static final int viewN = 2131362559;
    public static final int viewN0 = 2131362611;
    public static final int viewN1 = 2131362663;
    
    public static final int viewO = 2131362560;
    public static final int viewO0 = 2131362612;
    public static final int viewO1 = 2131362664;
    
    public static final int viewP = 2131362561;
    public static final int viewP0 = 2131362613;
    public static final int viewP1 = 2131362665;
    
    public static final int viewQ = 2131362562;
    public static final int viewQ0 = 2131362614;
    public static final int viewQ1 = 2131362666;
    
    public static final int viewR = 2131362563;
    public static final int viewR0 = 2131362615;
    public static final int viewR1 = 2131362667;
    
    public static final int viewS = 2131362564;
    public static final int viewS0 = 2131362616;
    public static final int viewS1 = 2131362668;
    
    public static final int viewT = 2131362565;
    public static final int viewT0 = 2131362617;
    public static final int viewT1 = 2131362669;
    
    public static final int viewU = 2131362566;
    public static final int viewU0 = 2131362618;
    public static final int viewU1 = 2131362670;
    
    public static final int viewV = 2131362567;
    public static final int viewV0 = 2131362619;
    public static final int viewV1 = 2131362671;
    
    public static final int viewW = 2131362568;
    public static final int viewW0 = 2131362620;
    public static final int viewW1 = 2131362672;
    
    public static final int viewX = 2131362569;
    public static final int viewX0 = 2131362621;
    public static final int viewX1 = 2131362673;
    
    public static final int viewY = 2131362570;
    public static final int viewY0 = 2131362622;
    public static final int viewY1 = 2131362674;
    
    public static final int viewZ = 2131362571;
    public static final int viewZ0 = 2131362623;
    /**
     * viewZ1, 2131362675, is one below viewLowerA2, so the one-suffixed uppercase block hands
     * straight on to the two-suffixed lowercase one.
     */
    public static final int viewZ1 = 2131362675;
    
    /**
     * viewLowerA at 2131362335 is outside the contiguous run; its zero-suffix is 237 higher,
     * 2131362335 + 237 = 2131362572, not 52 higher as for later letters.
     */
    public static final int viewLowerA = 2131362335;
    /**
     * Lowercase zero-suffixed values run A through Z at 2131362572 through 2131362597, each one
     * above the last.
     */
    public static final int viewLowerA0 = 2131362572;
    /**
     * Lowercase one-suffixed values are the zero-suffix plus 52, 2131362572 + 52 = 2131362624.
     */
    public static final int viewLowerA1 = 2131362624;
    /**
     * Every lowercase letter has a two-suffix, 2131362676 through 2131362701, each the one-suffix
     * plus 52.
     */
    public static final int viewLowerA2 = 2131362676;
    
    /**
     * viewLowerB is 2131362366, 31 above viewLowerA, and viewLowerC follows at 2131362367; both
     * also sit outside the run, so their zero-suffixes are 207 above the base.
     */
    public static final int viewLowerB = 2131362366;
    public static final int viewLowerB0 = 2131362573;
    public static final int viewLowerB1 = 2131362625;
    public static final int viewLowerB2 = 2131362677;
    
    public static final int viewLowerC = 2131362367;
    public static final int viewLowerC0 = 2131362574;
    public static final int viewLowerC1 = 2131362626;
    public static final int viewLowerC2 = 2131362678;
    
    /**
     * viewLowerD, 2131362523, opens the contiguous run; from here every lowercase base is one
     * above the previous letter, and its zero-suffix is 52 higher, 2131362523 + 52 = 2131362575.
     */
    public static final int viewLowerD = 2131362523;
    public static final int viewLowerD0 = 2131362575;
    public static final int viewLowerD1 = 2131362627;
    public static final int viewLowerD2 = 2131362679;
    
    public static final int viewLowerE = 2131362524;
    public static final int viewLowerE0 = 2131362576;
    public static final int viewLowerE1 = 2131362628;
    public static final int viewLowerE2 = 2131362680;
    
    public static final int viewLowerF = 2131362525;
    public static final int viewLowerF0 = 2131362577;
    public static final int viewLowerF1 = 2131362629;
    public static final int viewLowerF2 = 2131362681;
    
    public static final int viewLowerG = 2131362526;
    public static final int viewLowerG0 = 2131362578;
    public static final int viewLowerG1 = 2131362630;
    public static final int viewLowerG2 = 2131362682;
    
    public static final int viewLowerH = 2131362527;
    public static final int viewLowerH0 = 2131362579;
    public static final int viewLowerH1 = 2131362631;
    public static final int viewLowerH2 = 2131362683;
    
    public static final int viewLowerI = 2131362528;
    public static final int viewLowerI0 = 2131362580;
    public static final int viewLowerI1 = 2131362632;
    public static final int viewLowerI2 = 2131362684;
    
    public static final int viewLowerJ = 2131362529;
    public static final int viewLowerJ0 = 2131362581;
    public static final int viewLowerJ1 = 2131362633;
    public static final int viewLowerJ2 = 2131362685;
    
    public static final int viewLowerK = 2131362530;
    public static final int viewLowerK0 = 2131362582;
    public static final int viewLowerK1 = 2131362634;
    public static final int viewLowerK2 = 2131362686;
    
    public static final int viewLowerL = 2131362531;
    public static final int viewLowerL0 = 2131362583;
    public static final int viewLowerL1 = 2131362635;
    public static final int viewLowerL2 = 2131362687;
    
    public static final int viewLowerM = 2131362532;
    public static final int viewLowerM0 = 2131362584;
    public static final int viewLowerM1 = 2131362636;
    public static final int viewLowerM2 = 2131362688;
    
    public static final int viewLowerN = 2131362533;
    public static final int viewLowerN0 = 2131362585;
    public static final int viewLowerN1 = 2131362637;
    public static final int viewLowerN2 = 2131362689;
    
    public static final int viewLowerO = 2131362534;
    public static final int viewLowerO0 = 2131362586;
    public static final int viewLowerO1 = 2131362638;
    public static final int viewLowerO2 = 2131362690;
    
    public static final int viewLowerP = 2131362535;
    public static final int viewLowerP0 = 2131362587;
    public static final int viewLowerP1 = 2131362639;
    public static final int viewLowerP2 = 2131362691;
    
    public static final int viewLowerQ = 2131362536;
    public static final int viewLowerQ0 = 2131362588;
    public static final int viewLowerQ1 = 2131362640;
    public static final int viewLowerQ2 = 2131362692;
    
    public static final int viewLowerR = 2131362537;
    public static final int viewLowerR0 = 2131362589;
    public static final int viewLowerR1 = 2131362641;
    public static final int viewLowerR2 = 2131362693;
    
    public static final int viewLowerS = 2131362538;
    public static final int viewLowerS0 = 2131362590;
    public static final int viewLowerS1 = 2131362642;
    public static final int viewLowerS2 = 2131362694;
    
    public static final int viewLowerT = 2131362539;
    public static final int viewLowerT0 = 2131362591;
    public static final int viewLowerT1 = 2131362643;
    public static final int viewLowerT2 = 2131362695;
    
    public static final int viewLowerU = 2131362540;
    public static final int viewLowerU0 = 2131362592;
    public static final int viewLowerU1 = 2131362644;
    public static final int viewLowerU2 = 2131362696;
    
    public static final int viewLowerV = 2131362541;
    public static final int viewLowerV0 = 2131362593;
    public static final int viewLowerV1 = 2131362645;
    public static final int viewLowerV2 = 2131362697;
    
    public static final int viewLowerW = 2131362542;
    public static final int viewLowerW0 = 2131362594;
    public static final int viewLowerW1 = 2131362646;
    public static final int viewLowerW2 = 2131362698;
    
    public static final int viewLowerX = 2131362543;
    public static final int viewLowerX0 = 2131362595;
    public static final int viewLowerX1 = 2131362647;
    public static final int viewLowerX2 = 2131362699;
    
    public static final int viewLowerY = 2131362544;
    public static final int viewLowerY0 = 2131362596;
    public static final int viewLowerY1 = 2131362648;
    public static final int viewLowerY2 = 2131362700;
    
    /**
     * viewLowerZ at 2131362545 is one below viewA, where the uppercase base block begins.
     */
    public static final int viewLowerZ = 2131362545;
    public static final int viewLowerZ0 = 2131362597;
    public static final int viewLowerZ1 = 2131362649;
    /**
     * viewLowerZ2, 2131362701, is one below viewA2; the lowercase two-suffixed block is followed
     * directly by the uppercase one, so none of the 192 values repeats.
     */
    public static final int viewLowerZ2 = 2131362701;
}
