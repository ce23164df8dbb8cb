/*
 * Function object that draws content into a composer: it holds a modifier, a composable lambda and
 * change flags. When invoked, it picks one of two layout helpers by kind and always returns Unit.
 */
package unnamed;

public final class ContentLambda2 extends LambdaBase implements TwoArgFunction {
	public final int kind;
	public final Modifier modifier;
	public final ComposableLambda content;
	public final int changed;

	public ContentLambda2(Modifier modifier, ComposableLambda content, int changed, int kind) {
		super(2);
		this.kind = kind;
		this.modifier = modifier;
		this.content = content;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		int kind = this.kind;
		Composer composer = (Composer) first;
		((Number) second).intValue();
		// kind 0 goes to ContainerLayouts.container; every other value falls through to
		// StateHelpers.contentHost.
		switch (kind) {
			case 0:
				{
					// The low bit is set on the stored flags before they are passed on.
					int flags = ChangedFlags.update(changed | 1);
					ComposableLambda content = this.content;
					ContainerLayouts.container(modifier, content, composer, flags);
					return Unit.INSTANCE;
				}
			default:
				{
					int flags = ChangedFlags.update(changed | 1);
					ComposableLambda content = this.content;
					StateHelpers.contentHost(modifier, content, composer, flags);
					return Unit.INSTANCE;
				}
		}
	}
}
