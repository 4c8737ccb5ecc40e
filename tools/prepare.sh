#!/usr/bin/env bash
# Build step run by Maven before compiling (see pom.xml):
# 1. copies src/main/java and stubs/ to target/src, less the files in the out-of-build list;
# 2. unpacks the classes of the AndroidX/Material/... AARs onto the class path (target/classes);
# 3. links the app's and the libraries' resources with aapt into R classes and a resource APK;
# 4. tells Robolectric where that APK, the manifest and the assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
list=$1
framework=$2
android_all=${3:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}
t=target
mkdir -p $t

# 1. Sources
grep -v '^\s*#' "$list" 2>/dev/null | cut -f1 | sed '/^\s*$/d' > $t/excludes.txt || true
rm -rf $t/src
mkdir -p $t/src
tar -cf - --exclude-from=$t/excludes.txt $(ls -d src/main/java stubs 2>/dev/null) | tar -xf - -C $t/src
mkdir -p $t/src/stubs $t/src/src/main/java

# 2. AAR classes
mkdir -p $t/classes $t/test-classes $t/aar
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  for f in $t/aar-files/$kind/*.aar; do
    [ -f "$f" ] || continue
    name=$(basename "$f" .aar)
    stamp=$t/aar-files/$kind/$name.unpacked
    [ "$stamp" -nt "$f" ] && continue
    dir=$t/aar/$name
    [ $kind = test ] && dir=$t/aar-test/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'assets/*' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $out 2>/dev/null || true
      # Kotlin finds a library's top-level functions (asLiveData, toUri, ...) through its module file.
      [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d $out 2>/dev/null || true
    done
    touch "$stamp"
  done
done

# 3. Resources (again only when the app's resources, manifest, assets or libraries change)
sum=$( (find src/main/res src/main/assets src/main/AndroidManifest.xml tools/fix-res.py -type f -print0 2>/dev/null | sort -z | xargs -0 sha1sum; ls $t/aar-files/main) | sha1sum | cut -d' ' -f1)
if [ "$(cat $t/resources.sum 2>/dev/null)" != "$sum" ] || [ ! -f $t/resources.ap_ ]; then
  res=$t/aar-res
  rm -rf $res $t/generated-sources/r
  mkdir -p $res $t/generated-sources/r
  args=()
  packages=()
  for a in $t/aar/*/; do
    name=$(basename "$a")
    if [ -f "$a/AndroidManifest.xml" ]; then
      p=$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
      [ -n "$p" ] && packages+=("$p")
    fi
    [ -n "$(ls -A "$a/res" 2>/dev/null)" ] || continue
    mkdir -p $res/$name
    # The framework that aapt links against is API 29: leave out what only newer ones hold.
    for d in "$a"/res/*/; do
      q=$(basename "$d")
      if echo "$q" | grep -qE -- '-v(3[0-9])($|-)'; then continue; fi
      cp -r "$d" $res/$name/
    done
    args+=(-S $res/$name)
  done
  python3 tools/fix-res.py "$framework" $res
  extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.telsanex.caminteresse$' | paste -sd: -)
  assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
    -I "$framework" -J $t/generated-sources/r ${extra:+--extra-packages "$extra"} \
    -F $t/resources.ap_
  cp $res/removed-attrs.json $t/generated-sources/r/
  python3 tools/fix-res.py --r "$android_all" $t/generated-sources/r
  # The R classes are compiled here, once, rather than with every build of the sources.
  find $t/generated-sources/r -name R.java > $t/r-sources.txt
  javac -J-Xmx2560m -nowarn -encoding UTF-8 -d $t/classes @$t/r-sources.txt
  echo "$sum" > $t/resources.sum
fi

# 4. Robolectric
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.telsanex.caminteresse
PROPS
