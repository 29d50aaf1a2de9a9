#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied to target/aar
# onto the class path, builds the resources with Debian's aapt and the libraries' R classes, and
# tells Robolectric where the resources and the manifest are.
set -uo pipefail
cd "$(dirname "$0")"
t=target; rm -rf $t/x $t/gen; mkdir -p $t/classes $t/gen $t/x $t/test-classes/com/android/tools
res=(); pkgs=()
for a in $t/aar/*.aar; do
  d=$t/x/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g; s#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ "$p" != androidx.lifecycle.runtime ] && pkgs+=("$p")
done
set -e
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.apk -J $t/gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm $t/gen/com/rennetro/scrollblock/R.java
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.rennetro.scrollblock\n' \
  "$PWD/$t/app.apk" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
