/*
 * Supplies the layout data for 40 collage frames, all drawn on a 600x600 coordinate space, and
 * looks it up by the frame's drawable resource id. frameIds lists the ids in order. slotsFor and
 * outlinesFor each turn the id for framecollageN into index N-1 and return row N-1 of SLOT_COORDS
 * or frameOutlines. Row by row, the number of anchor points equals the number of outline polygons,
 * so a caller can pair point k with polygon k. Both lookups hand back the shared arrays
 * themselves, not copies, and any id outside the 40 frames gives null.
 */
package app.collage.ui;

import android.app.Application;

import java.util.Arrays;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Application holding the collage frame drawables together with, per frame,
 * the photo anchor points and the outlines of the photo regions
 * (coordinates on a 600x600 frame).
 */
public class FrameCollageApp extends Application {
    /**
     * Frame order shared by every table here: position i holds framecollage(i+1), and the two
     * switch lookups send that id to row i of SLOT_COORDS and frameOutlines. Adding a frame takes
     * five matching edits: a drawable, an entry here, a row in each of the two tables at the same
     * position, and a case in both switches. Use this array's length, 40, as the frame count.
     * frameOutlines has 55 slots. The field is final, but its elements can still be written, and a
     * write would change the order for every reader.
     */
    public static final int[] frameIds = new int[] {
            R.drawable.framecollage1,
    R.drawable.framecollage2,
    R.drawable.framecollage3,
    R.drawable.framecollage4,
    R.drawable.framecollage5,
    R.drawable.framecollage6,
    R.drawable.framecollage7,
    R.drawable.framecollage8,
    R.drawable.framecollage9,
    R.drawable.framecollage10,
    R.drawable.framecollage11,
    R.drawable.framecollage12,
    R.drawable.framecollage13,
    R.drawable.framecollage14,
    R.drawable.framecollage15,
    R.drawable.framecollage16,
    R.drawable.framecollage17,
    R.drawable.framecollage18,
    R.drawable.framecollage19,
    R.drawable.framecollage20,
    R.drawable.framecollage21,
    R.drawable.framecollage22,
    R.drawable.framecollage23,
    R.drawable.framecollage24,
    R.drawable.framecollage25,
    R.drawable.framecollage26,
    R.drawable.framecollage27,
    R.drawable.framecollage28,
    R.drawable.framecollage29,
    R.drawable.framecollage30,
    R.drawable.framecollage31,
    R.drawable.framecollage32,
    R.drawable.framecollage33,
    R.drawable.framecollage34,
    R.drawable.framecollage35,
    R.drawable.framecollage36,
    R.drawable.framecollage37,
    R.drawable.framecollage38,
    R.drawable.framecollage39,
    R.drawable.framecollage40
    };

    /**
     * Returns the anchor points for one frame as {x, y} pairs in 600x600 frame coordinates, or
     * null when the id is not one of the 40 frame drawables. It is an instance method reading the
     * instance field SLOT_COORDS, so callers need the application object, while outlinesFor is
     * static. The returned array is the row inside SLOT_COORDS, so changing a point changes it for
     * every later call.
     */
    public final float[][] slotsFor(int frame) {
        // Switching on resource ids works because the R.drawable fields used here are compile-time
        // int constants. Each case only converts the id to an index; no range or order of the ids
        // themselves matters.
        switch (frame) {
            // Worked case: framecollage1 gives row 0, four points. The first point, (104,148),
            // lies inside the first polygon of frameOutlines[0], the pentagon through (12,55),
            // (221,76), (207,210), (58,240) and (0,221).
            case R.drawable.framecollage1:   return SLOT_COORDS[0];
            case R.drawable.framecollage2:   return SLOT_COORDS[1];
            case R.drawable.framecollage3:   return SLOT_COORDS[2];
            // framecollage4 gives row 3, seven points spread from (65,451) at lower left to
            // (538,100) at upper right, matching the seven quadrilaterals of frameOutlines[3].
            case R.drawable.framecollage4:   return SLOT_COORDS[3];
            case R.drawable.framecollage5:   return SLOT_COORDS[4];
            case R.drawable.framecollage6:   return SLOT_COORDS[5];
            case R.drawable.framecollage7:   return SLOT_COORDS[6];
            // framecollage8 gives row 7, which has eight points. frameOutlines[7] also has eight
            // polygons, so the pairing by position holds here as well.
            case R.drawable.framecollage8: return SLOT_COORDS[7];
            case R.drawable.framecollage9: return SLOT_COORDS[8];
            case R.drawable.framecollage10:  return SLOT_COORDS[9];
            case R.drawable.framecollage11:  return SLOT_COORDS[10];
            case R.drawable.framecollage12:  return SLOT_COORDS[11];
            case R.drawable.framecollage13:  return SLOT_COORDS[12];
            case R.drawable.framecollage14:  return SLOT_COORDS[13];
            case R.drawable.framecollage15:  return SLOT_COORDS[14];
            case R.drawable.framecollage16:  return SLOT_COORDS[15];
            case R.drawable.framecollage17:  return SLOT_COORDS[16];
            // framecollage18 gives row 17, which has a single point, (373,272). Its outline is one
            // square covering the whole 600x600 frame, so the whole frame is one photo region.
            case R.drawable.framecollage18:  return SLOT_COORDS[17];
            case R.drawable.framecollage19:  return SLOT_COORDS[18];
            case R.drawable.framecollage20:  return SLOT_COORDS[19];
            case R.drawable.framecollage21:  return SLOT_COORDS[20];
            case R.drawable.framecollage22:  return SLOT_COORDS[21];
            case R.drawable.framecollage23:  return SLOT_COORDS[22];
            case R.drawable.framecollage24:  return SLOT_COORDS[23];
            case R.drawable.framecollage25:  return SLOT_COORDS[24];
            case R.drawable.framecollage26:  return SLOT_COORDS[25];
            case R.drawable.framecollage27:  return SLOT_COORDS[26];
            case R.drawable.framecollage28:  return SLOT_COORDS[27];
            case R.drawable.framecollage29:  return SLOT_COORDS[28];
            // framecollage30 gives row 29: (262,347), (315,503), (475,500) and (532,376). All four
            // sit in the lower half, matching the four outline polygons that start at y 277 or
            // below.
            case R.drawable.framecollage30:  return SLOT_COORDS[29];
            case R.drawable.framecollage31:  return SLOT_COORDS[30];
            case R.drawable.framecollage32:  return SLOT_COORDS[31];
            case R.drawable.framecollage33:  return SLOT_COORDS[32];
            case R.drawable.framecollage34:  return SLOT_COORDS[33];
            case R.drawable.framecollage35:  return SLOT_COORDS[34];
            case R.drawable.framecollage36:  return SLOT_COORDS[35];
            case R.drawable.framecollage37:  return SLOT_COORDS[36];
            case R.drawable.framecollage38:  return SLOT_COORDS[37];
            // framecollage39 gives row 38, the largest layout, with nine points in three rows at y
            // 176, 337 and 490. frameOutlines[38] has nine polygons laid out in matching bands.
            case R.drawable.framecollage39:  return SLOT_COORDS[38];
            case R.drawable.framecollage40:  return SLOT_COORDS[39];
            // Any other id, including 0 or a drawable that is not a collage frame, reaches here.
            // Callers must check for null before indexing the result.
            default: return null;
        }
    }

    /**
     * One row per frame, in frameIds order, holding 40 rows. Each row lists {x, y} anchor points
     * in the same 600x600 space as frameOutlines, and the point count per row runs from 1 to 9.
     * Every row has exactly as many points as frameOutlines has polygons at the same index, so
     * inserting or removing a point without editing the matching outline breaks the pairing by
     * position. Single-point rows pair with a full-frame square, and several of them use the
     * centre (300,300). Unlike frameOutlines, this field is per instance, not static.
     */
    public final float[][][] SLOT_COORDS = {
            {{104,148},{172,297},{299,434},{502,255}},
            {{292,116},{64,234},{60,365},{190,344},{295,403},{405,346},{524,233},{527,367}},
            {{76,107},{220,108},{370,108},{518,108},{149,230},{446,230},{300,461}},
            {{65,451},{280,355},{356,287},{470,193},{538,100},{468,366},{538,470}},
            {{72,86},{75,283},{233,509},{367,81},{392,285},{527,181}},
            {{96,147},{85,370},{415,83},{327,288},{484,387}},
            {{148,162},{142,424},{338,138},{408,391}},
            {{91,120},{234,102},{218,255},{356,161},{330,320},{511,96},{463,200},{441,326}},
            {{217,288},{390,160},{484,269},{503,417},{394,502}},
            {{123,166},{311,156},{283,303},{493,169},{457,328}},
            {{150,155},{109,300},{303,96},{303,261},{306,400},{448,128},{463,287}},
            {{49,267},{254,190},{277,421},{418,166},{522,346}},
            {{85,194},{180,416},{257,249},{395,134},{547,340},{413,461}},
            {{119,101},{116,296},{295,103},{358,421},{483,190},{521,392}},
            {{236,286},{300,465},{400,285},{526,328}},
            {{106,231},{274,152},{304,334},{433,98},{503,240},{506,424}},
            {{51,264},{255,190},{275,410},{416,168},{517,346}},
            {{373,272}},
            {{133,128},{117,307},{150,486},{300,300}},
            {{300,300}},
            {{139,208},{472,144},{438,355}},
            {{127,219},{175,390},{282,102},{465,190},{406,367}},
            {{300,300}},
            {{76,207},{96,453},{313,114},{235,295},{474,160},{511,387}},
            {{75,193},{396,109},{280,388},{528,354}},
            {{152,152},{109,296},{305,94},{311,396},{453,128},{466,287}},
            {{155,316},{315,140},{321,407},{480,222}},
            {{151,155},{113,302},{304,94},{304,263},{312,392},{452,121},{462,285}},
            {{115,218},{127,414},{290,136},{455,186},{465,358}},
            {{262,347},{315,503},{475,500},{532,376}},
            {{95,253},{286,273},{481,264}},
            {{296,348}},
            {{127,287},{164,470},{306,125},{300,346},{483,300},{436,475}},
            {{300,300}},
            {{282,377}},
            {{300,300}},
            {{300,300}},
            {{303,205}},
            {{225,176},{375,176},{80,337},{232,337},{371,337},{515,337},{155,490},{370,490},{520,490}},
            {{290,370}},
        };

    // 55 entries; only the first 40 are filled, the rest stay null
    public static final float[][][][] frameOutlines = Arrays.copyOf(new float[][][][] {
    {
        {{12,55},{221,76},{207,210},{58,240},{0,221},{12,55}},
        {{50,237},{260,201},{286,368},{78,403},{50,237}},
        {{194,385},{281,370},{279,354},{408,363},{397,532},{183,515},{194,385}},
        {{600,0},{250,0},{258,203},{282,353},{409,365},{395,525},{600,540},{600,0}},
        
    },
    {
        {{153,30},{440,30},{442,219},{152,219},{153,30}},
        {{11,166},{124,163},{122,313},{16,315},{11,166}},
        {{4,312},{133,312},{133,448},{5,448},{4,312}},
        {{132,283},{234,283},{233,430},{138,430},{132,283}},
        {{248,339},{348,339},{346,491},{222,491},{248,339}},
        {{345,245},{458,280},{465,435},{342,429},{345,245}},
        {{473,163},{585,166},{591,308},{466,311},{473,163}},
        {{472,310},{600,310},{585,438},{465,437},{472,310}},
        
    },
    {
        {{18,38},{156,47},{108,199},{15,190},{18,38}},
        {{155,63},{286,37},{288,198},{160,160},{155,63}},
        {{297,42},{442,36},{448,157},{294,184},{297,42}},
        {{444,27},{588,37},{585,200},{445,156},{444,27}},
        {{80,161},{215,159},{220,308},{59,311},{80,161}},
        {{366,158},{524,160},{523,317},{361,316},{366,158}},
        {{177,337},{459,334},{453,591},{144,590},{177,337}},
        
    },
    {
        {{6,313},{148,331},{152,580},{0,571},{6,313}},
        {{273,272},{372,370},{262,486},{172,304},{273,272}},
        {{398,169},{415,407},{327,336},{278,240},{398,169}},
        {{454,104},{557,202},{476,274},{366,181},{454,104}},
        {{468,12},{500,148},{600,187},{600,0},{468,12}},
        {{416,284},{406,470},{538,395},{523,278},{416,284}},
        {{571,363},{468,450},{501,563},{600,554},{571,363}},
        
    },
    {
        {{0,0},{162,0},{156,198},{0,192},{0,0}},
        {{0,192},{158,193},{156,422},{0,421},{0,192}},
        {{285,0},{447,0},{440,186},{268,203},{285,0}},
        {{292,191},{448,192},{490,420},{213,410},{292,191}},
        {{451,73},{465,290},{600,294},{600,80},{451,73}},
        {{151,393},{350,400},{341,600},{104,600},{151,393}},
        
    },
    {
        {{0,100},{213,55},{238,214},{0,288},{0,100}},
        {{0,307},{192,261},{233,462},{0,511},{0,307}},
        {{312,0},{528,0},{517,217},{300,200},{312,0}},
        {{237,208},{444,211},{390,390},{224,390},{237,208}},
        {{429,266},{358,472},{600,544},{600,287},{429,266}},
        
    },
    {
        {{63,81},{235,54},{239,284},{40,284},{63,81}},
        {{37,327},{267,331},{260,550},{33,560},{37,327}},
        {{231,53},{413,37},{439,253},{246,264},{231,53}},
        {{295,285},{521,290},{527,515},{308,511},{295,285}},
        
    },
    {
        {{11,58},{158,42},{180,190},{18,226},{11,58}},
        {{176,56},{261,46},{278,134},{190,150},{176,56}},
        {{170,180},{284,209},{277,367},{70,370},{170,180}},
        {{281,61},{282,246},{430,250},{437,57},{281,61}},
        {{293,271},{372,290},{354,400},{257,380},{293,271}},
        {{423,38},{580,54},{555,192},{441,140},{423,38}},
        {{428,162},{514,180},{508,243},{407,249},{428,162}},
        {{361,265},{504,240},{556,435},{350,443},{361,265}},
        
    },
    {
        {{64,108},{294,157},{348,406},{26,549},{64,108}},
        {{304,102},{454,90},{465,209},{420,206},{417,244},{331,267},{304,158},{304,102}},
        {{330,265},{416,246},{420,205},{544,222},{537,357},{348,285},{330,265}},
        {{588,371},{563,525},{463,493},{461,430},{396,435},{428,319},{588,371}},
        {{333,443},{461,431},{460,560},{342,577},{333,443}},
        
    },
    {
        {{32,77},{246,115},{237,227},{175,230},{171,272},{5,258},{32,77}},
        {{245,115},{344,61},{422,210},{383,226},{234,226},{245,115}},
        {{170,233},{393,227},{398,390},{172,392},{170,233}},
        {{371,83},{600,99},{600,272},{395,254},{394,226},{425,212},{357,88},{371,83}},
        {{400,257},{531,260},{570,356},{418,440},{400,384},{400,257}},
        
    },
    {
        {{85,85},{212,88},{215,232},{72,205},{85,85}},
        {{73,192},{224,254},{147,495},{0,394},{73,192}},
        {{201,0},{215,221},{393,221},{372,0},{201,0}},
        {{248,209},{359,209},{357,317},{243,317},{248,209}},
        {{233,315},{388,321},{405,518},{194,510},{233,315}},
        {{394,63},{516,70},{522,190},{392,200},{394,63}},
        {{371,225},{533,187},{577,421},{396,459},{371,225}},
        
    },
    {
        {{0,176},{129,179},{158,348},{0,368},{0,176}},
        {{166,94},{324,94},{324,291},{168,291},{166,94}},
        {{181,306},{380,316},{396,556},{181,575},{181,306}},
        {{321,53},{528,58},{524,249},{338,263},{321,53}},
        {{418,257},{600,258},{600,448},{411,460},{418,257}},
        
    },
    {
        {{5,106},{10,300},{195,260},{182,66},{5,106}},
        {{83,368},{218,318},{290,430},{103,581},{83,368}},
        {{182,163},{317,200},{330,338},{170,313},{182,163}},
        {{271,31},{506,13},{505,257},{307,210},{271,31}},
        {{465,292},{600,274},{600,409},{480,405},{465,292}},
        {{314,390},{493,367},{525,554},{314,575},{314,390}},
        
    },
    {
        {{49,30},{184,51},{160,193},{20,170},{49,30}},
        {{9,227},{183,181},{232,397},{31,453},{9,227}},
        {{194,20},{450,38},{349,262},{184,212},{194,20}},
        {{275,311},{451,333},{440,556},{218,526},{275,311}},
        {{397,77},{585,111},{558,321},{344,263},{397,77}},
        {{449,332},{600,320},{600,463},{463,463},{449,332}},
        
    },
    {
        {{149,211},{317,219},{318,379},{121,392},{149,211}},
        {{209,380},{388,373},{400,550},{196,550},{209,380}},
        {{327,226},{464,226},{453,370},{324,366},{327,226}},
        {{452,268},{565,242},{592,385},{452,391},{452,268}},
        
    },
    {
        {{16,156},{161,157},{168,307},{42,314},{16,156}},
        {{157,60},{374,64},{380,261},{173,268},{157,60}},
        {{198,276},{408,272},{415,400},{174,404},{198,276}},
        {{374,25},{514,23},{486,164},{381,167},{374,25}},
        {{404,170},{590,163},{593,330},{406,334},{404,170}},
        {{408,330},{584,330},{590,540},{405,542},{408,330}},
        
    },
    {
        {{0,193},{126,190},{131,336},{0,348},{0,193}},
        {{172,111},{328,117},{328,268},{193,274},{172,111}},
        {{172,312},{384,290},{410,524},{150,531},{172,312}},
        {{332,55},{512,65},{511,247},{340,247},{332,55}},
        {{424,251},{600,255},{600,467},{370,470},{424,251}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{65,56},{200,75},{191,222},{178,195},{42,213},{65,56}},
        {{43,218},{181,194},{201,387},{53,423},{43,218}},
        {{220,394},{205,573},{53,562},{83,413},{202,390},{220,394}},
        {{204,2},{193,214},{186,243},{199,390},{220,396},{204,582},{600,600},{600,0},{204,2}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{318,0},{324,135},{321,155},{321,177},{324,201},{332,225},{341,246},{361,276},{334,304},{320,330},{313,353},{311,374},{0,600},{0,0},{318,0}},
        {{326,0},{324,133},{321,153},{321,185},{328,215},{341,244},{361,274},{408,244},{443,237},{480,238},{513,248},{543,264},{600,311},{600,0},{326,0}},
        {{359,272},{409,243},{447,237},{484,239},{510,246},{537,260},{600,309},{600,600},{274,594},{311,366},{318,335},{326,317},{359,272}},
        
    },
    {
        {{25,151},{177,96},{240,290},{70,346},{25,151}},
        {{77,390},{200,294},{290,412},{159,521},{77,390}},
        {{184,31},{360,10},{382,200},{218,218},{184,31}},
        {{398,94},{552,121},{556,328},{338,285},{398,94}},
        {{315,288},{508,305},{516,487},{292,472},{315,288}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{6,128},{165,125},{171,319},{7,326},{6,128}},
        {{0,342},{221,338},{219,600},{0,600},{0,342}},
        {{190,36},{419,34},{372,245},{183,217},{190,36}},
        {{201,251},{275,253},{273,348},{199,349},{201,251}},
        {{407,90},{507,90},{544,245},{390,241},{407,90}},
        {{430,291},{600,291},{600,522},{350,433},{430,291}},
        
    },
    {
        {{0,94},{175,94},{176,280},{0,284},{0,94}},
        {{256,0},{500,0},{506,225},{247,229},{256,0}},
        {{219,241},{417,298},{583,600},{69,437},{219,241}},
        {{423,248},{418,600},{600,600},{600,255},{423,248}},
        
    },
    {
        {{86,101},{219,96},{213,228},{76,212},{86,101}},
        {{78,198},{224,268},{164,522},{0,363},{78,198}},
        {{200,23},{380,13},{400,178},{245,207},{200,23}},
        {{218,307},{394,310},{397,509},{195,508},{218,307}},
        {{395,65},{512,75},{523,196},{388,200},{395,65}},
        {{367,224},{542,182},{580,388},{411,436},{367,224}},
        
    },
    {
        {{46,242},{222,203},{252,370},{76,419},{46,242}},
        {{218,27},{410,21},{395,243},{225,245},{218,27}},
        {{245,308},{392,306},{400,500},{223,518},{245,308}},
        {{413,107},{586,152},{544,333},{370,276},{413,107}},
        
    },
    {
        {{82,90},{206,91},{205,222},{94,220},{82,90}},
        {{76,197},{228,262},{158,509},{5,375},{76,197}},
        {{216,34},{372,9},{397,184},{259,209},{216,34}},
        {{243,210},{356,204},{356,321},{250,318},{243,210}},
        {{225,319},{391,319},{398,531},{195,530},{225,319}},
        {{397,66},{524,75},{517,192},{388,201},{397,66}},
        {{370,222},{559,185},{565,402},{390,415},{370,222}},
        
    },
    {
        {{30,163},{176,119},{222,299},{27,336},{30,163}},
        {{21,327},{239,325},{250,600},{0,600},{21,327}},
        {{182,40},{400,50},{360,267},{201,260},{182,40}},
        {{390,115},{528,112},{533,251},{367,263},{390,115}},
        {{352,284},{554,256},{571,441},{377,495},{352,284}},
        
    },
    {
        {{185,277},{341,278},{343,427},{182,431},{185,277}},
        {{232,431},{400,428},{405,511},{238,588},{232,431}},
        {{400,438},{541,440},{552,572},{403,574},{400,438}},
        {{451,315},{600,284},{600,444},{480,447},{451,315}},
        
    },
    {
        {{15,156},{193,162},{194,361},{15,364},{15,156}},
        {{200,153},{193,353},{388,356},{390,159},{200,153}},
        {{375,151},{563,151},{563,366},{380,366},{375,151}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{10,178},{218,176},{217,383},{9,384},{10,178}},
        {{61,391},{207,373},{326,596},{0,600},{61,391}},
        {{204,21},{422,21},{420,214},{214,257},{204,21}},
        {{224,253},{378,246},{406,386},{266,488},{205,379},{224,253}},
        {{368,224},{570,187},{594,426},{396,366},{368,224}},
        {{393,377},{568,418},{600,600},{234,600},{393,377}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    {
        {{140,108},{300,108},{300,256},{187,256},{140,108}},
        {{300,100},{448,100},{452,264},{301,266},{300,100}},
        {{0,262},{160,262},{160,401},{0,412},{0,262}},
        {{155,261},{158,401},{306,411},{300,252},{155,261}},
        {{300,259},{445,262},{443,409},{292,415},{300,259}},
        {{435,253},{444,413},{600,413},{600,236},{435,253}},
        {{69,417},{251,411},{251,600},{0,600},{69,417}},
        {{287,414},{442,420},{442,600},{280,600},{287,414}},
        {{440,404},{600,404},{600,600},{428,600},{440,404}},
        
    },
    {
        {{0,0},{600,0},{600,600},{0,600},{0,0}},
        
    },
    }, 55);

    /**
     * Returns the photo-region polygons for one frame, or null for an id outside the 40 frame
     * drawables. Each polygon is an array of {x, y} vertices in 600x600 frame coordinates. Every
     * polygon repeats its first vertex as its last, so a consumer that draws segment by segment
     * gets a closed shape without adding the closing edge. The method is static and reads only
     * frameOutlines, so it works without the application instance. It returns the stored row
     * itself.
     */
    public static float[][][] outlinesFor(int frame) {
        // Maps framecollageN to index N-1, so the null padding at indices 40 to 54 is never
        // returned from here.
        switch (frame) {
            // For framecollage1 the result is four polygons. The last one has eight entries:
            // (600,0), (250,0), (258,203), (282,353), (409,365), (395,525), (600,540), then
            // (600,0) again to close. It holds anchor (502,255), and it borders the third polygon
            // along the edge near (282,353) to (409,365).
            case R.drawable.framecollage1:   return frameOutlines[0];
            case R.drawable.framecollage2:   return frameOutlines[1];
            case R.drawable.framecollage3:   return frameOutlines[2];
            case R.drawable.framecollage4:   return frameOutlines[3];
            case R.drawable.framecollage5:   return frameOutlines[4];
            case R.drawable.framecollage6:   return frameOutlines[5];
            case R.drawable.framecollage7:   return frameOutlines[6];
            case R.drawable.framecollage8: return frameOutlines[7];
            case R.drawable.framecollage9: return frameOutlines[8];
            case R.drawable.framecollage10:  return frameOutlines[9];
            case R.drawable.framecollage11:  return frameOutlines[10];
            case R.drawable.framecollage12:  return frameOutlines[11];
            case R.drawable.framecollage13:  return frameOutlines[12];
            case R.drawable.framecollage14:  return frameOutlines[13];
            case R.drawable.framecollage15:  return frameOutlines[14];
            case R.drawable.framecollage16:  return frameOutlines[15];
            case R.drawable.framecollage17:  return frameOutlines[16];
            case R.drawable.framecollage18:  return frameOutlines[17];
            case R.drawable.framecollage19:  return frameOutlines[18];
            // framecollage20 gives index 19, a single square (0,0), (600,0), (600,600), (0,600).
            // Its only anchor in SLOT_COORDS is the centre (300,300).
            case R.drawable.framecollage20:  return frameOutlines[19];
            // framecollage21 gives index 20, three regions with many-vertex outlines that share a
            // curved seam near x 311 to 361. The anchors (139,208), (472,144) and (438,355) fall
            // in the left, upper-right and lower-right polygons, in that order.
            case R.drawable.framecollage21:  return frameOutlines[20];
            case R.drawable.framecollage22:  return frameOutlines[21];
            case R.drawable.framecollage23:  return frameOutlines[22];
            case R.drawable.framecollage24:  return frameOutlines[23];
            case R.drawable.framecollage25:  return frameOutlines[24];
            case R.drawable.framecollage26:  return frameOutlines[25];
            case R.drawable.framecollage27:  return frameOutlines[26];
            case R.drawable.framecollage28:  return frameOutlines[27];
            // framecollage29 gives index 28, five quadrilaterals. The second one, (21,327),
            // (239,325), (250,600), (0,600), runs to the bottom and left edges of the frame.
            case R.drawable.framecollage29:  return frameOutlines[28];
            case R.drawable.framecollage30:  return frameOutlines[29];
            case R.drawable.framecollage31:  return frameOutlines[30];
            case R.drawable.framecollage32:  return frameOutlines[31];
            case R.drawable.framecollage33:  return frameOutlines[32];
            case R.drawable.framecollage34:  return frameOutlines[33];
            case R.drawable.framecollage35:  return frameOutlines[34];
            case R.drawable.framecollage36:  return frameOutlines[35];
            case R.drawable.framecollage37:  return frameOutlines[36];
            case R.drawable.framecollage38:  return frameOutlines[37];
            // framecollage39 gives index 38, nine quadrilaterals in three bands: two at the top
            // between y 100 and 266, four in the middle, and three reaching y 600.
            case R.drawable.framecollage39:  return frameOutlines[38];
            case R.drawable.framecollage40:  return frameOutlines[39];
            // Unknown ids return null here as in slotsFor, so both lookups must be null-checked
            // before their lengths are read.
            default: return null;
        }
    }
}
