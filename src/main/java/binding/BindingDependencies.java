package binding;

import androidx.databinding.DataBinderMapper;

import java.util.List;

/**
 * The seven mappers each business and rtn module's DataBinderMapperImpl depends on: the base module's
 * six and the base module's own.
 */
public final class BindingDependencies {
  public static void addDependencies(List<DataBinderMapper> result) {
    result.addAll(new com.eldero.jmportal.base.DataBinderMapperImpl().collectDependencies());
    result.add(new com.eldero.jmportal.base.DataBinderMapperImpl());
  }
}
