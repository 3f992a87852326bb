/*
 * Five selectors, each callable as a function that returns one state source's descriptor; SECOND
 * maps to HomeStateSource.
 */
package app.home.providers

import app.base.Descriptor

enum class ProviderSelector : () -> Descriptor {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH;

    fun getProvider(): Descriptor {
        // This when has no else, so adding an enum entry requires a new branch here.
        return when (this) {
            FIRST -> FirstStateSource.descriptor
            SECOND -> HomeStateSource.descriptor
            THIRD -> ThirdStateSource.descriptor
            FOURTH -> FourthStateSource.descriptor
            FIFTH -> FifthStateSource.descriptor
        }
    }

    override fun invoke(): Descriptor {
        return getProvider()
    }
}
