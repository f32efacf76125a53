/*
 * Parameter spec with no fields; loading the class runs l_2.b(5) and then l_2.b(6).
 */
package multivariate.keyspec;

import androidx.appcompat.widget.l_2;

import java.security.spec.AlgorithmParameterSpec;

public final class MqParameterSpec implements AlgorithmParameterSpec {

    static {
        l_2.b(5);
        l_2.b(6);
    }

}
