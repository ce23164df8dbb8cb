/*
 * Two-argument function object that stores every argument of one of two renderer calls and replays
 * that call when invoked with a Composer. The constructor used picks kind: the String-title
 * constructor sets 0 and routes to TextContentRenderer, and the InputModel constructor sets 1 and
 * routes to ContentRenderer. Several fields serve both shapes, so what input, extraC, flagB and
 * flagC hold depends on kind, and invoke casts them back to match.
 */
package unnamed;

public final class ContentLambda extends BaseFunction implements Invocable {
    /**
     * 0 means input is a String and extraC a ContentOptions; 1 means input is an InputModel and
     * extraC a ModelState; invoke treats every value other than 0 like 1.
     */
    public final int kind;
    public final Object input;
    public final ValueChangeAction contentA;
    public final SliderState contentB;
    public final Padding contentC;
    public final ContentShape contentD;
    public final ValueChangeAction contentE;
    public final ContentSpec contentF;
    public final ContentColors contentG;
    public final boolean flagA;
    /**
     * The two constructors fill flagB and flagC differently: for kind 0, flagB holds multiline and
     * flagC holds the constructor's flagB parameter.
     */
    public final boolean flagB;
    public final boolean flagC;
    public final int intA;
    public final int intB;
    public final int intC;
    public final int intD;
    public final Object extraC;
    public final ContentFlags extraV;
    public final ContentHandler extraY;

    public ContentLambda(InputModel model, ValueChangeAction actionA, SliderState sliderState, Padding padding,
                         ContentShape shape, ValueChangeAction actionB, ContentSpec spec, ContentColors colors,
                         boolean flagA, int intA, int intB, ModelState state,
                         ContentFlags flags, boolean flagB, boolean flagC, ContentHandler handler,
                         int intC, int intD) {
        super(2);
        this.kind = 1;
        this.input = model;
        this.contentA = actionA;
        this.contentB = sliderState;
        this.contentC = padding;
        this.contentD = shape;
        this.contentE = actionB;
        this.contentF = spec;
        this.contentG = colors;
        this.flagA = flagA;
        this.intA = intA;
        this.intB = intB;
        this.extraC = state;
        this.extraV = flags;
        this.flagB = flagB;
        this.flagC = flagC;
        this.extraY = handler;
        this.intC = intC;
        this.intD = intD;
    }

    /**
     * Argument order differs from the field order and from the other constructor, so any new
     * parameter must be mapped by hand to the field the kind 0 branch of invoke reads.
     */
    public ContentLambda(String title, ValueChangeAction startAction, SliderState sliderState, boolean flagA,
                         boolean multiline, Padding padding, ContentOptions options, ContentFlags flags,
                         boolean flagB, int intA, int intB, ContentShape shape, ValueChangeAction endAction,
                         ContentSpec spec, ContentColors colors, ContentHandler handler, int intC, int intD) {
        super(2);
        this.kind = 0;
        this.input = title;
        this.contentA = startAction;
        this.contentB = sliderState;
        this.flagA = flagA;
        this.flagB = multiline;
        this.contentC = padding;
        this.extraC = options;
        this.extraV = flags;
        this.flagC = flagB;
        this.intA = intA;
        this.intB = intB;
        this.contentD = shape;
        this.contentE = endAction;
        this.contentF = spec;
        this.contentG = colors;
        this.extraY = handler;
        this.intC = intC;
        this.intD = intD;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ((Number) obj2).intValue();
                // intC with its lowest bit forced to 1, and intD unchanged, each pass through XL.D
                // and become the last two renderer arguments.
                int changed = XL.D(this.intC | 1);
                int changed1 = XL.D(this.intD);
                ValueChangeAction contentE = this.contentE;
                ContentSpec contentF = this.contentF;
                TextContentRenderer.render((String) this.input, this.contentA, this.contentB, this.flagA, this.flagB, this.contentC, (ContentOptions) this.extraC, this.extraV, this.flagC, this.intA, this.intB, this.contentD, contentE, contentF, this.contentG, this.extraY, (Composer) obj, changed, changed1);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) obj2).intValue();
                int changed2 = XL.D(this.intC | 1);
                int changed3 = XL.D(this.intD);
                // These casts hold because the constructor that set kind 1 stored an InputModel
                // and a ModelState in these fields.
                InputModel model = (InputModel) this.input;
                ContentFlags flags = this.extraV;
                boolean flagB = this.flagB;
                ContentRenderer.render(model, this.contentA, this.contentB, this.contentC, this.contentD, this.contentE, this.contentF, this.contentG, this.flagA, this.intA, this.intB, (ModelState) this.extraC, flags, flagB, this.flagC, this.extraY, (Composer) obj, changed2, changed3);
                return Unit.INSTANCE;
            }
        }
    }

}
